/*
 * Loads the game's shared images, fonts, skins and sounds, and keeps them on one lazily created
 * instance that other code reads. The work happens in two phases. load queues atlases, skins,
 * fonts and background music on an AssetManager, and builds the card sheets and background
 * Textures from files right away. Once the manager has finished loading, getResource reads the
 * queued assets back and builds sprites, region arrays and widget styles from them. Sounds follow
 * the same queue-then-read pattern through loadSound and getSound, which store each sound in a
 * field of BaseInfo.gI(). getAvatar reads skinMain, so it needs getResource to have run first.
 */
package com.game.jokervip.manager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.game.jokervip.statics.BaseInfo;

/**
 * Nothing is set in a constructor; each field stays null until load or getResource fills it on the
 * shared instance, so reading a field earlier yields null.
 */
public class ResourceManager {

    /**
     * Filled in load straight from image files, not through the AssetManager. bkgtable and
     * bkgchongame are not given their own images; they point at the bkglogin region.
     */
    public TextureRegion background2, bkglogin, bkgtable, bkgchongame,
            khungchonphong, xepXongRegion, sap3ChiRegion,
            bkgrow2, bkgrow1, banphom, banpoker, banchan, dtht2, bkg_noti;

    /**
     * Both atlases are read back from the AssetManager in getResource. Regions and sprites below
     * are cut from atlasMain.
     */
    public TextureAtlas atlasMain, atlasKeyBoard;
    /**
     * skinMain supplies the default-font and the avatar drawables that getAvatar returns.
     */
    public Skin skinMain, skinKeyboard;
    public Sprite background, logo, bkgUsername, bkgPassword, backgroundDialog;
    /**
     * card holds 54 regions and cardBlur 53, both in row-major order from the split sheets.
     * chiRegions, thangTrangRegions, thangRegions, actionRegions and typecardRegions are indexed
     * by the position of each name in the string arrays built in getResource. waiting holds 12
     * frames in the order of their numeric suffix.
     */
    public TextureRegion[] card, cardBlur, chiRegions, thangTrangRegions, thangRegions, actionRegions, typecardRegions, waiting;
    /**
     * Grids of [row][column] made by split in load, 5 rows by 13 columns, that getResource copies
     * into the flat card and cardBlur arrays.
     */
    private TextureRegion[][] cardRegions, cardBlurRegions;
    /**
     * Each font comes from a .fnt file queued in load. fontbutton is read from font_money.fnt,
     * fontNameTable from font_banchoi.fnt, and fontMoneyDo and fontMoneyVang from font_number1 and
     * font_number2.
     */
    public BitmapFont font, font_blue, fontbutton, fontNameTable, fontMoneyDo, fontMoneyVang, font_title, fontBlack;
    /**
     * Both styles hold the same BitmapFont object (font), so a scale set through one applies to
     * the other too.
     */
    public TextButton.TextButtonStyle styleButton1, styleButton2;
    public TextField.TextFieldStyle tfStyle;
    int dem;

    /**
     * Nen Man Hinh
     */
    public TextureRegion sangtren, sangduoi;


    /**
     * Holds the single instance that shared() creates on first use.
     */
    private static ResourceManager _shared;

    /**
     * Creates the instance on the first call and returns that same object on every later call. The
     * new instance has all fields empty until load and getResource run on it.
     */
    public static ResourceManager shared() {
        if (_shared == null) {
            _shared = new ResourceManager();
        }
        return _shared;
    }

    /**
     * Only queues sounds; nothing is decoded until the manager is updated or finishLoading is
     * called. Each path queued here is read back by getSound under the same string, so adding a
     * sound means adding it in both methods.
     */
    public void loadSound(AssetManager assetManager) {
        assetManager.load("main/sounds/alert.mp3", Sound.class);
        assetManager.load("main/sounds/chiabai.mp3", Sound.class);
        // countdown and timecount are queued as Music while the rest are Sound. The BaseInfo
        // fields they are stored in must have the same type, because get hands back the object
        // typed as queued and the assignment casts it.
        assetManager.load("main/sounds/countdown.mp3", Music.class);
        assetManager.load("main/sounds/lose.mp3", Sound.class);
        assetManager.load("main/sounds/message.mp3", Sound.class);
        assetManager.load("main/sounds/timecount.mp3", Music.class);
        assetManager.load("main/sounds/totatca.mp3", Sound.class);
        assetManager.load("main/sounds/win.mp3", Sound.class);
        assetManager.load("main/keyboard/fx_standard.wav", Sound.class);
        assetManager.load("main/keyboard/fx_delete.wav", Sound.class);
        assetManager.load("main/keyboard/fx_spacebar.wav", Sound.class);

        assetManager.load("main/sounds/ChanSound/anchoso.mp3", Sound.class);
        assetManager.load("main/sounds/ChanSound/anluon.mp3", Sound.class);
        assetManager.load("main/sounds/ChanSound/baovecheocanh.mp3", Sound.class);
        assetManager.load("main/sounds/ChanSound/chiu.mp3", Sound.class);
        assetManager.load("main/sounds/ChanSound/dinotluon.mp3", Sound.class);
        assetManager.load("main/sounds/ChanSound/duoian.mp3", Sound.class);
        assetManager.load("main/sounds/ChanSound/duoidung.mp3", Sound.class);
        assetManager.load("main/sounds/ChanSound/duoiluon.mp3", Sound.class);
        assetManager.load("main/sounds/ChanSound/hetbatroi.mp3", Sound.class);
        assetManager.load("main/sounds/ChanSound/hetcuuroi.mp3", Sound.class);
        assetManager.load("main/sounds/ChanSound/hetlucroi.mp3", Sound.class);
        assetManager.load("main/sounds/ChanSound/hetnguroi.mp3", Sound.class);
        assetManager.load("main/sounds/ChanSound/hettamroi.mp3", Sound.class);
        assetManager.load("main/sounds/ChanSound/hetthatroi.mp3", Sound.class);
        assetManager.load("main/sounds/ChanSound/hetturoi.mp3", Sound.class);
        assetManager.load("main/sounds/ChanSound/oihetnhiroi.mp3", Sound.class);
        assetManager.load("main/sounds/ChanSound/uluon.mp3", Sound.class);
        assetManager.load("main/sounds/ChanSound/uroi.mp3", Sound.class);

        assetManager.load("main/sounds/ChanSound/anngon.mp3", Sound.class);
        assetManager.load("main/sounds/ChanSound/angidanhnaychangmaymau.mp3", Sound.class);
        assetManager.load("main/sounds/ChanSound/cuocdat.mp3", Sound.class);
        assetManager.load("main/sounds/ChanSound/chonggay.mp3", Sound.class);
        assetManager.load("main/sounds/ChanSound/tuxebo.mp3", Sound.class);
        assetManager.load("main/sounds/ChanSound/nguchua.mp3", Sound.class);
        assetManager.load("main/sounds/ChanSound/nguvangoichichi.mp3", Sound.class);
        assetManager.load("main/sounds/ChanSound/thatvong.mp3", Sound.class);

        assetManager.load("main/sounds/ChanSound/batchep.mp3", Sound.class);
        assetManager.load("main/sounds/ChanSound/cakheo.mp3", Sound.class);
        assetManager.load("main/sounds/ChanSound/xuong.mp3", Sound.class);
        assetManager.load("main/sounds/ChanSound/thong.mp3", Sound.class);
        assetManager.load("main/sounds/ChanSound/thienu.mp3", Sound.class);
        assetManager.load("main/sounds/ChanSound/cochiu.mp3", Sound.class);
        assetManager.load("main/sounds/ChanSound/haichiu.mp3", Sound.class);
        assetManager.load("main/sounds/ChanSound/bachiu.mp3", Sound.class);
        assetManager.load("main/sounds/ChanSound/bonchiu.mp3", Sound.class);

        assetManager.load("main/sounds/ChanSound/cothienkhai.mp3", Sound.class);
        assetManager.load("main/sounds/ChanSound/haithienkhai.mp3", Sound.class);
        assetManager.load("main/sounds/ChanSound/bathienkhai.mp3", Sound.class);
        assetManager.load("main/sounds/ChanSound/bonthienkhai.mp3", Sound.class);

        assetManager.load("main/sounds/ChanSound/cobon.mp3", Sound.class);
        assetManager.load("main/sounds/ChanSound/haibon.mp3", Sound.class);
        assetManager.load("main/sounds/ChanSound/babon.mp3", Sound.class);
        assetManager.load("main/sounds/ChanSound/bonbon.mp3", Sound.class);

        assetManager.load("main/sounds/ChanSound/leo.mp3", Sound.class);
        assetManager.load("main/sounds/ChanSound/haileo.mp3", Sound.class);
        assetManager.load("main/sounds/ChanSound/baleo.mp3", Sound.class);
        assetManager.load("main/sounds/ChanSound/bonleo.mp3", Sound.class);


        assetManager.load("main/sounds/ChanSound/tom.mp3", Sound.class);
        assetManager.load("main/sounds/ChanSound/haitom.mp3", Sound.class);
        assetManager.load("main/sounds/ChanSound/batom.mp3", Sound.class);
        assetManager.load("main/sounds/ChanSound/bontom.mp3", Sound.class);

        assetManager.load("main/sounds/ChanSound/chiuu.mp3", Sound.class);
        assetManager.load("main/sounds/ChanSound/ubon.mp3", Sound.class);

        assetManager.load("main/sounds/ChanSound/bachthu.mp3", Sound.class);
        assetManager.load("main/sounds/ChanSound/bachthuchi.mp3", Sound.class);
        assetManager.load("main/sounds/ChanSound/bachdinh.mp3", Sound.class);
        assetManager.load("main/sounds/ChanSound/tamdo.mp3", Sound.class);
        assetManager.load("main/sounds/ChanSound/kinhtuchi.mp3", Sound.class);
        assetManager.load("main/sounds/ChanSound/thapthanh.mp3", Sound.class);
        assetManager.load("main/sounds/ChanSound/caloisandinh.mp3", Sound.class);
        assetManager.load("main/sounds/ChanSound/hoaroicuaphat.mp3", Sound.class);
        assetManager.load("main/sounds/ChanSound/chi.mp3", Sound.class);

        assetManager.load("main/sounds/ChanSound/khongchan.mp3", Sound.class);
        assetManager.load("main/sounds/ChanSound/nguongbatca.mp3", Sound.class);
        assetManager.load("main/sounds/ChanSound/nhalauxehoi.mp3", Sound.class);
        assetManager.load("main/sounds/ChanSound/nhairoi.mp3", Sound.class);
    }

    /**
     * Reads each queued sound back into a BaseInfo field. AssetManager.get(String) is generic, so
     * the cast is decided by the field's type, and a Music/Sound mismatch with loadSound fails
     * with a ClassCastException. get also throws if the path was never queued or is not yet
     * loaded, so the queued sounds must be fully loaded before this runs.
     */
    public void getSound(AssetManager assetManager) {
        BaseInfo.gI().media_alert = assetManager.get("main/sounds/alert.mp3");
        BaseInfo.gI().media_chiabai = assetManager.get("main/sounds/chiabai.mp3");
        BaseInfo.gI().media_countdown = assetManager.get("main/sounds/countdown.mp3");
        BaseInfo.gI().media_thua = assetManager.get("main/sounds/lose.mp3");
        BaseInfo.gI().media_message = assetManager.get("main/sounds/message.mp3");
        BaseInfo.gI().media_timecount = assetManager.get("main/sounds/timecount.mp3");
        BaseInfo.gI().media_to = assetManager.get("main/sounds/totatca.mp3");
        BaseInfo.gI().media_thang = assetManager.get("main/sounds/win.mp3");
        BaseInfo.gI().media_keyboardNormal = assetManager.get("main/keyboard/fx_standard.wav");
        BaseInfo.gI().media_keyboardDelete = assetManager.get("main/keyboard/fx_delete.wav");
        BaseInfo.gI().media_keyboardSpase = assetManager.get("main/keyboard/fx_spacebar.wav");

        BaseInfo.gI().chan_anchoso = assetManager.get("main/sounds/ChanSound/anchoso.mp3");
        BaseInfo.gI().chan_anluon = assetManager.get("main/sounds/ChanSound/anluon.mp3");
        BaseInfo.gI().chan_baovecheocanh = assetManager.get("main/sounds/ChanSound/baovecheocanh.mp3");
        BaseInfo.gI().chan_chiu = assetManager.get("main/sounds/ChanSound/chiu.mp3");
        BaseInfo.gI().chan_dinotluon = assetManager.get("main/sounds/ChanSound/dinotluon.mp3");
        BaseInfo.gI().chan_duoian = assetManager.get("main/sounds/ChanSound/duoian.mp3");
        BaseInfo.gI().chan_duoidung = assetManager.get("main/sounds/ChanSound/duoidung.mp3");
        BaseInfo.gI().chan_duoiluon = assetManager.get("main/sounds/ChanSound/duoiluon.mp3");
        BaseInfo.gI().chan_hetbatroi = assetManager.get("main/sounds/ChanSound/hetbatroi.mp3");
        BaseInfo.gI().chan_hetcuuroi = assetManager.get("main/sounds/ChanSound/hetcuuroi.mp3");
        BaseInfo.gI().chan_hetlucroi = assetManager.get("main/sounds/ChanSound/hetlucroi.mp3");
        BaseInfo.gI().chan_hetnguroi = assetManager.get("main/sounds/ChanSound/hetnguroi.mp3");
        BaseInfo.gI().chan_hettamroi = assetManager.get("main/sounds/ChanSound/hettamroi.mp3");
        BaseInfo.gI().chan_hetthatroi = assetManager.get("main/sounds/ChanSound/hetthatroi.mp3");
        BaseInfo.gI().chan_hetturoi = assetManager.get("main/sounds/ChanSound/hetturoi.mp3");
        BaseInfo.gI().chan_oihetnhiroi = assetManager.get("main/sounds/ChanSound/oihetnhiroi.mp3");
        BaseInfo.gI().chan_uluon = assetManager.get("main/sounds/ChanSound/uluon.mp3");
        BaseInfo.gI().chan_uroi = assetManager.get("main/sounds/ChanSound/uroi.mp3");

        BaseInfo.gI().chan_anngon = assetManager.get("main/sounds/ChanSound/anngon.mp3");
        BaseInfo.gI().chan_angidanhnay = assetManager.get("main/sounds/ChanSound/angidanhnaychangmaymau.mp3");
        BaseInfo.gI().chan_cuocdat = assetManager.get("main/sounds/ChanSound/cuocdat.mp3");
        BaseInfo.gI().chan_chonggay = assetManager.get("main/sounds/ChanSound/chonggay.mp3");
        BaseInfo.gI().chan_tuxebo = assetManager.get("main/sounds/ChanSound/tuxebo.mp3");
        BaseInfo.gI().chan_nguchua = assetManager.get("main/sounds/ChanSound/nguchua.mp3");
        BaseInfo.gI().chan_nguvangoichichi = assetManager.get("main/sounds/ChanSound/nguvangoichichi.mp3");
        BaseInfo.gI().chan_thatvong = assetManager.get("main/sounds/ChanSound/thatvong.mp3");

        BaseInfo.gI().chan_batchep = assetManager.get("main/sounds/ChanSound/batchep.mp3");
        BaseInfo.gI().chan_cakheo = assetManager.get("main/sounds/ChanSound/cakheo.mp3");

        BaseInfo.gI().u_xuong = assetManager.get("main/sounds/ChanSound/xuong.mp3");
        BaseInfo.gI().u_thong = assetManager.get("main/sounds/ChanSound/thong.mp3");
        BaseInfo.gI().u_thienu = assetManager.get("main/sounds/ChanSound/thienu.mp3");
        BaseInfo.gI().u_cochiu = assetManager.get("main/sounds/ChanSound/cochiu.mp3");
        BaseInfo.gI().u_haichiu = assetManager.get("main/sounds/ChanSound/haichiu.mp3");
        BaseInfo.gI().u_bachiu = assetManager.get("main/sounds/ChanSound/bachiu.mp3");
        BaseInfo.gI().u_bonchiu = assetManager.get("main/sounds/ChanSound/bonchiu.mp3");


        BaseInfo.gI().u_cothienkhai = assetManager.get("main/sounds/ChanSound/cothienkhai.mp3");
        BaseInfo.gI().u_haithienkhai = assetManager.get("main/sounds/ChanSound/haithienkhai.mp3");
        BaseInfo.gI().u_bathienkhai = assetManager.get("main/sounds/ChanSound/bathienkhai.mp3");
        BaseInfo.gI().u_bonthienkhai = assetManager.get("main/sounds/ChanSound/bonthienkhai.mp3");

        BaseInfo.gI().u_cobon = assetManager.get("main/sounds/ChanSound/cobon.mp3");
        BaseInfo.gI().u_haibon = assetManager.get("main/sounds/ChanSound/haibon.mp3");
        BaseInfo.gI().u_babon = assetManager.get("main/sounds/ChanSound/babon.mp3");
        BaseInfo.gI().u_bonbon = assetManager.get("main/sounds/ChanSound/bonbon.mp3");


        BaseInfo.gI().u_leo = assetManager.get("main/sounds/ChanSound/leo.mp3");
        BaseInfo.gI().u_haileo = assetManager.get("main/sounds/ChanSound/haileo.mp3");
        BaseInfo.gI().u_baleo = assetManager.get("main/sounds/ChanSound/baleo.mp3");
        BaseInfo.gI().u_bonleo = assetManager.get("main/sounds/ChanSound/bonleo.mp3");


        BaseInfo.gI().u_tom = assetManager.get("main/sounds/ChanSound/tom.mp3");
        BaseInfo.gI().u_haitom = assetManager.get("main/sounds/ChanSound/haitom.mp3");
        BaseInfo.gI().u_batom = assetManager.get("main/sounds/ChanSound/batom.mp3");
        BaseInfo.gI().u_bontom = assetManager.get("main/sounds/ChanSound/bontom.mp3");

        BaseInfo.gI().u_chiuu = assetManager.get("main/sounds/ChanSound/chiuu.mp3");
        BaseInfo.gI().u_ubon = assetManager.get("main/sounds/ChanSound/ubon.mp3");


        BaseInfo.gI().u_bachthu = assetManager.get("main/sounds/ChanSound/bachthu.mp3");
        BaseInfo.gI().u_bachthuchi = assetManager.get("main/sounds/ChanSound/bachthuchi.mp3");
        BaseInfo.gI().u_bachdinh = assetManager.get("main/sounds/ChanSound/bachdinh.mp3");
        BaseInfo.gI().u_tamdo = assetManager.get("main/sounds/ChanSound/tamdo.mp3");
        BaseInfo.gI().u_kinhtuchi = assetManager.get("main/sounds/ChanSound/kinhtuchi.mp3");
        BaseInfo.gI().u_thapthanh = assetManager.get("main/sounds/ChanSound/thapthanh.mp3");
        BaseInfo.gI().u_caloisandinh = assetManager.get("main/sounds/ChanSound/caloisandinh.mp3");

        BaseInfo.gI().u_hoaroicuaphat = assetManager.get("main/sounds/ChanSound/hoaroicuaphat.mp3");
        BaseInfo.gI().u_chi = assetManager.get("main/sounds/ChanSound/chi.mp3");


        BaseInfo.gI().u_khongchan = assetManager.get("main/sounds/ChanSound/khongchan.mp3");
        BaseInfo.gI().u_nguongbatca = assetManager.get("main/sounds/ChanSound/nguongbatca.mp3");
        BaseInfo.gI().u_nhalauxehoi = assetManager.get("main/sounds/ChanSound/nhalauxehoi.mp3");
        BaseInfo.gI().chan_nhairoi = assetManager.get("main/sounds/ChanSound/nhairoi.mp3");
    }

    /**
     * Queues the sounds, waits until the manager has loaded everything queued, then reads them
     * back.
     */
    public void loadAllSound(AssetManager assetManager) {
        loadSound(assetManager);
        // finishLoading blocks until every asset queued on this manager is loaded, not only the
        // sounds. If load was called earlier, its atlases, skins and fonts are completed here too.
        assetManager.finishLoading();
        getSound(assetManager);
    }

    /**
     * Mixes two kinds of loading. The atlases, skins, fonts and music are only queued and need the
     * manager to finish before getResource can read them. Each new Texture below reads and uploads
     * its file at once, so this method must run on the thread that owns the GL context. These
     * Textures are not tracked by the AssetManager, so unloading or disposing the manager leaves
     * them in place.
     */
    public void load(AssetManager assetManager) {

        assetManager.load("main/gamecard.atlas", TextureAtlas.class);
        assetManager.load("main/keyboard/image.atlas", TextureAtlas.class);
        assetManager.load("main/gamecard.json", Skin.class);
        assetManager.load("main/keyboard/image.json", Skin.class);
        assetManager.load("main/sounds/bgmusic.mp3", Music.class);

        // One parameter object is shared by all eight fonts. Only minFilter is set to Linear;
        // magFilter keeps its default, which is why getResource sets both filters on each font
        // texture again.
        BitmapFontLoader.BitmapFontParameter param = new BitmapFontLoader.BitmapFontParameter();
        param.minFilter = Texture.TextureFilter.Linear;
        assetManager.load("font/font.fnt", BitmapFont.class, param);
        assetManager.load("font/font_blue.fnt", BitmapFont.class, param);
        assetManager.load("font/font_money.fnt", BitmapFont.class, param);
        assetManager.load("font/font_number1.fnt", BitmapFont.class, param);
        assetManager.load("font/font_number2.fnt", BitmapFont.class, param);
        assetManager.load("font/font_title.fnt", BitmapFont.class, param);
        assetManager.load("font/font_banchoi.fnt", BitmapFont.class, param);
        assetManager.load("font/font_den_dam.fnt", BitmapFont.class, param);

        Texture textureCard = new Texture(Gdx.files.internal("main/cardall.png"));
        textureCard.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        TextureRegion cardSheet = new TextureRegion(textureCard);
        // Cuts the sheet into 13 columns by 5 rows. Cell size uses integer division, so a 1300x500
        // sheet gives 100x100 cells, and any leftover pixels at the right or bottom edge are
        // dropped. The result is indexed [row][column].
        cardRegions = cardSheet.split(cardSheet.getRegionWidth() / 13, cardSheet.getRegionHeight() / 5);

        Texture textureCardBlur = new Texture(Gdx.files.internal("main/cardblur.png"));
        textureCardBlur.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        TextureRegion cardBlurSheet = new TextureRegion(textureCardBlur);
        // Uses the same 13x5 grid as the card sheet, so blurred and normal cards line up by
        // position.
        cardBlurRegions = cardBlurSheet.split(cardBlurSheet.getRegionWidth() / 13, cardBlurSheet.getRegionHeight() / 5);

        Texture textureKhungChonPhong = new Texture(Gdx.files.internal("data/khungchonphong.png"));
        textureKhungChonPhong.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        khungchonphong = new TextureRegion(textureKhungChonPhong);

        Texture textureBkgRow2 = new Texture(Gdx.files.internal("data/bkgrow2.png"));
        textureBkgRow2.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        bkgrow2 = new TextureRegion(textureBkgRow2);

        Texture textureDtht2 = new Texture(Gdx.files.internal("data/dtht2.png"));
        textureDtht2.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        dtht2 = new TextureRegion(textureDtht2);

        Texture textureBKgRow1 = new Texture(Gdx.files.internal("data/bkgrow1.png"));
        textureBKgRow1.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        bkgrow1 = new TextureRegion(textureBKgRow1);

        Texture textureBanpoker = new Texture(Gdx.files.internal("data/banpoker.png"));
        textureBanpoker.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        banpoker = new TextureRegion(textureBanpoker);

        Texture textureChieu = new Texture(Gdx.files.internal("data/chieu.png"));
        textureChieu.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // The field banchan is filled from chieu.png, not from a file of its own name.
        banchan = new TextureRegion(textureChieu);

        Texture textureBanphom = new Texture(Gdx.files.internal("data/banphom.png"));
        textureBanphom.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        banphom = new TextureRegion(textureBanphom);

        Texture textureBkgLoGin = new Texture(Gdx.files.internal("data/bkglogin.jpg"));
        textureBkgLoGin.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        bkglogin = new TextureRegion(textureBkgLoGin);


        Texture textureBackgroundSecond = new Texture(Gdx.files.internal("data/background2.png"));
        textureBackgroundSecond.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        background2 = new TextureRegion(textureBackgroundSecond);

        Texture textureBkgNoti = new Texture(Gdx.files.internal("data/bkg_noti.png"));
        textureBkgNoti.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        bkg_noti = new TextureRegion(textureBkgNoti);

        Texture textureSangtren = new Texture(Gdx.files.internal("data/sangtren.png"));
        textureSangtren.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        sangtren = new TextureRegion(textureSangtren);

        Texture textureSangduoi = new Texture(Gdx.files.internal("data/sangduoi.png"));
        textureSangduoi.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        sangduoi = new TextureRegion(textureSangduoi);


        // These two share the same region object as bkglogin, so changing the region of any one of
        // the three changes all of them.
        bkgtable = bkglogin;
        bkgchongame = bkglogin;

    }

    private void getResource() {

    }

    /**
     * Precondition: load has queued these assets and the manager has finished loading them;
     * otherwise get throws. Every call makes new sprites, styles and arrays and replaces the
     * fields, so objects that still hold the old ones keep them.
     */
    public void getResource(AssetManager assetManager) {

        /**
         * Get Nhac Nen
         */
        BaseInfo.gI().media_bg_music = assetManager.get("main/sounds/bgmusic.mp3");


        atlasMain = assetManager.get("main/gamecard.atlas");
        atlasKeyBoard = assetManager.get("main/keyboard/image.atlas");

        font = assetManager.get("font/font.fnt");
        // Sets both filters to Linear, because the load parameter only set the minification
        // filter.
        font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        font_blue = assetManager.get("font/font_blue.fnt");
        font_blue.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        fontbutton = assetManager.get("font/font_money.fnt");
        fontbutton.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        fontNameTable = assetManager.get("font/font_banchoi.fnt");
        fontNameTable.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);


        fontMoneyDo = assetManager.get("font/font_number1.fnt");
        fontMoneyDo.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        fontMoneyVang = assetManager.get("font/font_number2.fnt");
        fontMoneyVang.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        font_title = assetManager.get("font/font_title.fnt");
        font_title.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);


        fontBlack = assetManager.get("font/font_den_dam.fnt");
        fontBlack.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);


        skinMain = assetManager.get("main/gamecard.json");
        // Skin.getFont throws if the skin JSON has no font named default-font. Its texture gets
        // Linear filtering like the separate fonts.
        skinMain.getFont("default-font").getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        skinKeyboard = assetManager.get("main/keyboard/image.json");

        // TextureAtlas.createSprite returns null when the atlas has no region with this name, so a
        // renamed region shows up later as a null sprite, not here.
        backgroundDialog = atlasMain.createSprite("bkg_noti");

        styleButton1 = new TextButton.TextButtonStyle();
        styleButton1.fontColor = Color.GRAY;
        styleButton1.font = font;
        // The scale goes onto the shared BitmapFont data, not onto the style. styleButton2,
        // tfStyle and any other user of font also draw at 1.1 after this line.
        styleButton1.font.getData().setScale(1.1f);
        styleButton2 = new TextButton.TextButtonStyle();
        styleButton2.fontColor = Color.WHITE;
        styleButton2.font = font;


        background = atlasMain.createSprite("bkg");
        logo = atlasMain.createSprite("logo");
        // Two separate sprites come from the same region so that each field can be positioned and
        // sized on its own.
        bkgUsername = atlasMain.createSprite("bkg_edittext1");
        bkgPassword = atlasMain.createSprite("bkg_edittext1");

        xepXongRegion = atlasMain.findRegion("xepxong");
        // Index 0 to 2 map to chi1 to chi3. findRegion returns null for a missing name and the
        // null is stored as is.
        chiRegions = new TextureRegion[3];
        chiRegions[0] = atlasMain.findRegion("chi1");
        chiRegions[1] = atlasMain.findRegion("chi2");
        chiRegions[2] = atlasMain.findRegion("chi3");
        sap3ChiRegion = atlasMain.findRegion("sapchi");

        // The order of these names fixes each region's index in thangTrangRegions.
        String[] maubinh = {"maubinh_3caisanh", "maubinh_3caithung", "maubinh_lucphebon", "maubinh_5doi1sam", "maubinh_sanhrong", "maubinh_rongcuon"};

        thangTrangRegions = new TextureRegion[maubinh.length];
        for (int i = 0; i < maubinh.length; i++)
            thangTrangRegions[i] = atlasMain.findRegion(maubinh[i]);

        // Rows 0 to 3 of the sheet fill indices row*13+column; for example row 2, column 4 lands
        // at 30. Index 52 is row 4, column 0 and index 53 is row 4, column 1. The other cells of
        // row 4 are not used.
        card = new TextureRegion[54];
        for (int i = 0; i < 13; i++) {
            card[i] = cardRegions[0][i];
            card[i + 13] = cardRegions[1][i];
            card[i + 26] = cardRegions[2][i];
            card[i + 39] = cardRegions[3][i];
        }
        card[52] = cardRegions[4][0];
        card[53] = cardRegions[4][1];
        // Has one fewer slot than card. Only row 4, column 0 of the blurred sheet is copied, to
        // index 52, so there is no blurred counterpart for card[53].
        cardBlur = new TextureRegion[53];
        for (int i = 0; i < 13; i++) {
            cardBlur[i] = cardBlurRegions[0][i];
            cardBlur[i + 13] = cardBlurRegions[1][i];
            cardBlur[i + 26] = cardBlurRegions[2][i];
            cardBlur[i + 39] = cardBlurRegions[3][i];
        }
        cardBlur[52] = cardBlurRegions[4][0];

        /**
         * Ranh
         */
        String[] rank = {"rank_u", "rank_thang", "rank_thangtrang", "rank_mom", "rank_cong", "rank_lung"};
        // The array size is a fixed 6 while the loop runs over rank.length. A name added to rank
        // without growing the array throws ArrayIndexOutOfBoundsException.
        thangRegions = new TextureRegion[6];
        for (int i = 0; i < rank.length; i++)
            thangRegions[i] = atlasMain.findRegion(rank[i]);

        /**
         * Hanh Don
         */
        String[] action = {"action_xembai", "action_boluot", "action_check", "action_theo", "action_call", "action_upbo", "action_fold", "action_to", "action_raise"};
        // Sized 9 to match the nine action names. The position of each name in action is the index
        // other code uses to look it up.
        actionRegions = new TextureRegion[9];
        for (int i = 0; i < action.length; i++)
            actionRegions[i] = atlasMain.findRegion(action[i]);
        /**
         * Loai Bai
         */
        String[] typeCard = {"type_mauthau", "type_doi", "type_thu", "type_samco", "type_sanh", "type_thung", "type_culu", "type_tuquy", "type_thungphasang", "type_nguquy"};
        // Sized 10 to match typeCard. Each index follows the order of the names in typeCard.
        typecardRegions = new TextureRegion[10];
        for (int i = 0; i < typeCard.length; i++)
            typecardRegions[i] = atlasMain.findRegion(typeCard[i]);

        waiting = new TextureRegion[12];
        for (int i = 0; i < 12; i++) {
            // Region names use a two-digit suffix: 3 becomes wait03 and 11 becomes wait11, so the
            // branch pads indices below 10 with a zero.
            if (i < 10)
                waiting[i] = atlasMain.findRegion("wait0" + i);
            else
                waiting[i] = atlasMain.findRegion("wait" + i);
        }

        // Text fields use white text in the shared font, a cursor drawn from the focus region, and
        // a stretchable background.
        tfStyle = new TextField.TextFieldStyle();
        tfStyle.fontColor = Color.WHITE;
        tfStyle.font = font;
        tfStyle.cursor = new TextureRegionDrawable(atlasMain.findRegion("focus"));
        // The 20-pixel borders on each side stay unscaled while the middle of the region stretches
        // to the field size.
        tfStyle.background = new NinePatchDrawable(new NinePatch(atlasMain.findRegion("bkg_edittext1"), 20, 20, 20, 20));
        // Overrides the padding the drawable took from the patch: left becomes 25, top and bottom
        // 15. The right side keeps the width that came from the patch.
        tfStyle.background.setLeftWidth(25);
        tfStyle.background.setTopHeight(15);
        tfStyle.background.setBottomHeight(15);


    }

    /**
     * Clamps id to 0..14 and returns the drawable named avatar(id+1), so -3 gives avatar1, 4 gives
     * avatar5 and 20 gives avatar15. When BaseInfo.gI().iosReview.inReview() is true, every id
     * returns avatar0. The skin is read from shared(), not from this instance. Skin.getDrawable
     * throws if the name is missing.
     */
    public Drawable getAvatar(int id) {
        if (id < 0) {
            id = 0;
        }
        if (id > 14) {
            id = 14;
        }

        if (BaseInfo.gI().iosReview.inReview()) {
            return ResourceManager.shared().skinMain.getDrawable("avatar0");
        } else
            return ResourceManager.shared().skinMain.getDrawable("avatar" + (id + 1));
    }
}
