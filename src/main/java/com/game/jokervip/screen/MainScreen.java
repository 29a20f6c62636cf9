/*
 * Runs the app's single screen: it owns one instance of every game stage, the dialog and keyboard
 * overlay stages and all dialogs, and swaps which game stage is current. setStage(StateGame) picks
 * the stage, opens it and rebuilds input routing, and setCasino maps a server game id and type
 * onto a state and remembers the stage as curentCasino. Each frame, update then draw run the
 * background, the current stage, the dialog stage and the keyboard stage in that fixed order. Back
 * and Escape are handled here by hiding the first open dialog or stepping back a state.
 */
package com.game.jokervip.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.jokervip.ChildScrListener;
import com.game.jokervip.MainGame;
import com.game.jokervip.clientserver.SendData;
import com.game.jokervip.dialog.dialogs.doithuong.DialogDoiThuong;
import com.game.jokervip.dialog.dialogs.event.DialogEvent;
import com.game.jokervip.dialog.minigame.DialogBXH;
import com.game.jokervip.dialog.minigame.DialogLichSu;
import com.game.jokervip.dialog.minigame.minipoker.DialogMiniPoker;
import com.game.jokervip.dialog.minigame.quayso.DialogQuaySo;
import com.game.jokervip.dialog.minigame.taixiu.DialogTaiXiu;
import com.game.jokervip.dialog.napxu.DialogNapTien;
import com.game.jokervip.dialogs.DialogCauThoai;
import com.game.jokervip.dialogs.DialogChangeAvatar;
import com.game.jokervip.dialogs.DialogChangePass;
import com.game.jokervip.dialogs.DialogConfirm;
import com.game.jokervip.dialogs.DialogForgetPass;
import com.game.jokervip.dialogs.DialogHomThu;
import com.game.jokervip.dialogs.DialogHuongDan;
import com.game.jokervip.dialogs.DialogKetQua;
import com.game.jokervip.dialogs.DialogMoiBan;
import com.game.jokervip.dialogs.DialogRutTien;
import com.game.jokervip.dialogs.DialogSMS9029;
import com.game.jokervip.dialogs.DialogSetting;
import com.game.jokervip.dialogs.DialogSupport;
import com.game.jokervip.dialogs.DialogThongTin;
import com.game.jokervip.dialogs.DialogWaiting;
import com.game.jokervip.dialogs.Dialog_DocThu;
import com.game.jokervip.dialogs.Dialog_EarnMoney;
import com.game.jokervip.group.MiniGame;
import com.game.jokervip.manager.ResourceManager;
import com.game.jokervip.network.NetworkUtil;
import com.game.jokervip.player.groups.Toast;
import com.game.jokervip.stagegame.LoginStage;
import com.game.jokervip.stagegame.MenuStage;
import com.game.jokervip.stagegame.RoomStage;
import com.game.jokervip.stagegame.base.CasinoStage;
import com.game.jokervip.stagegame.base.GameStage;
import com.game.jokervip.stagegame.casino.BaCayStage5;
import com.game.jokervip.stagegame.casino.BaCayStage9;
import com.game.jokervip.stagegame.casino.ChanStage2;
import com.game.jokervip.stagegame.casino.ChanStage4;
import com.game.jokervip.stagegame.casino.Joker17Stage;
import com.game.jokervip.stagegame.casino.LiengStage5;
import com.game.jokervip.stagegame.casino.LiengStage9;
import com.game.jokervip.stagegame.casino.MauBinhStage;
import com.game.jokervip.stagegame.casino.PhomStage;
import com.game.jokervip.stagegame.casino.PhomStage2;
import com.game.jokervip.stagegame.casino.PokerStage5;
import com.game.jokervip.stagegame.casino.PokerStage9;
import com.game.jokervip.stagegame.casino.TLMNStage;
import com.game.jokervip.stagegame.casino.TLMNStage2;
import com.game.jokervip.stagegame.casino.XamStage;
import com.game.jokervip.stagegame.casino.XamStage2;
import com.game.jokervip.stagegame.casino.XitoStage;
import com.game.jokervip.statics.BaseInfo;

import java.util.ArrayList;

/**
 * Receives input first through the multiplexer built in setStage; only keyUp does work, and every
 * handler returns false, so events always continue on to the overlay and game stages.
 */
public class MainScreen extends DefaultScreen implements InputProcessor {
	/**
	 * Used only to draw the full-screen background sprite underneath all stages.
	 */
	private SpriteBatch batch = new SpriteBatch();
	/**
	 * The stage that gets act and draw each frame; it is assigned by the constructor's first
	 * setStage call, so it is non-null before any frame runs.
	 */
	public GameStage currenStage;
	/**
	 * Dialogs and the mini-game button live here, so they draw above whichever game stage is
	 * current and keep working when it changes.
	 */
	public Stage stageDialog = new Stage(viewport);
	/**
	 * Acts and draws last, so it sits above both the game stage and the dialogs.
	 */
	public Stage stageKeyboard = new Stage(viewport);
	/**
	 * Every stage is built once, eagerly, and reused; switching state only reopens an existing
	 * instance.
	 */
	public LoginStage login = new LoginStage(this);
	public MenuStage menu = new MenuStage(this);
	public RoomStage room = new RoomStage(this);
	public TLMNStage tlmnStage = new TLMNStage(this);
	public PokerStage5 pokerStage5 = new PokerStage5(this);
	public PokerStage9 pokerStage9 = new PokerStage9(this);
	public PhomStage phomStage = new PhomStage(this);
	public XitoStage xitoStage = new XitoStage(this);
	public LiengStage5 liengStage5 = new LiengStage5(this);
	public LiengStage9 liengStage9 = new LiengStage9(this);
	public BaCayStage5 bacayStage5 = new BaCayStage5(this);
	public BaCayStage9 bacayStage9 = new BaCayStage9(this);
	public MauBinhStage maubinhStage = new MauBinhStage(this);
	public XamStage xamStage = new XamStage(this);
	public Joker17Stage joker17Stage = new Joker17Stage(this);
	public ChanStage4 chanStage4 = new ChanStage4(this);
	public ChanStage2 chanStage2 = new ChanStage2(this);

	public TLMNStage2 tlmnStage2 = new TLMNStage2(this);
	public XamStage2 xamStage2 = new XamStage2(this);
	public PhomStage2 phomStage2 = new PhomStage2(this);

	public Toast toast;
	private Sprite sp_background;

	public DialogWaiting dialogWaitting;
	public DialogConfirm dialogConfirm;
	public DialogConfirm dialogConfirmSMS;
	public DialogForgetPass dialogForgetPass;
	public DialogSetting dialogSetting;
	public DialogNapTien dialogNapTien;
	public DialogHuongDan dialogHuongDan;
	public DialogChangePass dialogChangePass;
	public DialogThongTin dialogThongTin;
	public DialogDoiThuong dialogDoiThuong;
	public DialogHomThu dialogHomThu;
	public DialogRutTien dialogRutTien;
	public DialogCauThoai dialogCauThoai;
	public DialogKetQua dialogKetQua;
	public DialogMoiBan dialogMoiBan;
	public DialogEvent dialogEvent;
	public Dialog_DocThu dialogDocThu;
	public DialogChangeAvatar dialogChangeAvatar;
	public DialogTaiXiu dialogTaiXiu;
	public DialogMiniPoker dialogMinipoker;
	public DialogQuaySo dialogQuayso;
	public DialogLichSu dialogLichSu;
	public DialogBXH dialogBXH;
	public DialogSMS9029 dialogSMS9029;
	public Dialog_EarnMoney dialog_EarnMoney;
	public DialogSupport dialogSupport;

	public enum StateGame {
		LOGIN, MENU, ROOM,

		TLMN, TLMN_SOLO,
		XAM, XAM_SOLO,
		PHOM, PHOM_SOLO,
		POKER5, POKER9, XITO,
		LIENG5, LIENG9,
		BACAY5, BACAY9,
		MAUBINH, JOKER17,
		CHAN4, CHAN2, MAUBINHNHANH
	}

	/**
	 * All dialogs share one window style built from the shared font with white title text; the
	 * style has no background drawable.
	 */
	private void initDialog() {
		Window.WindowStyle windowStyle = new Window.WindowStyle(ResourceManager.shared().font, Color.WHITE, null);
		dialogWaitting = new DialogWaiting(windowStyle, game);
		dialogConfirm = new DialogConfirm(windowStyle, game);
		dialogConfirmSMS = new DialogConfirm(windowStyle, game);
		dialogForgetPass = new DialogForgetPass(windowStyle, game);
		dialogSetting = new DialogSetting(windowStyle, game);
		dialogNapTien = new DialogNapTien(windowStyle, game);
		dialogChangePass = new DialogChangePass(windowStyle, game);
		dialogHuongDan = new DialogHuongDan(windowStyle, game);
		dialogThongTin = new DialogThongTin(windowStyle, game);
		dialogDoiThuong = new DialogDoiThuong(windowStyle, game);
		dialogHomThu = new DialogHomThu(windowStyle, game);
		dialogRutTien = new DialogRutTien(windowStyle, game);
		dialogCauThoai = new DialogCauThoai(windowStyle, game);
		dialogKetQua = new DialogKetQua(windowStyle, game);
		dialogMoiBan = new DialogMoiBan(windowStyle, game);
		dialogEvent = new DialogEvent(windowStyle, game);
		dialogDocThu = new Dialog_DocThu(windowStyle, game);
		dialogChangeAvatar = new DialogChangeAvatar(windowStyle, game);
		dialogTaiXiu = new DialogTaiXiu(windowStyle, game);
		dialogMinipoker = new DialogMiniPoker(windowStyle, game);
		dialogQuayso = new DialogQuaySo(windowStyle, game);
		dialogLichSu = new DialogLichSu(windowStyle, game);
		dialogBXH = new DialogBXH(windowStyle, game);
		dialogSMS9029 = new DialogSMS9029(windowStyle, game);
		dialog_EarnMoney = new Dialog_EarnMoney(windowStyle, game);
		dialogSupport = new DialogSupport(windowStyle, game);

		toast = new Toast(game);
	}

	/**
	 * setStage(LOGIN) runs before miniGame and the dialogs exist, which is why setStage
	 * null-checks miniGame; the dialogs are only built afterwards by initDialog.
	 */
	public MainScreen(MainGame game) {
		super(game);
		setStage(StateGame.LOGIN);
		sp_background = new Sprite(ResourceManager.shared().bkglogin);
		sp_background.setSize(MainGame._WIDGTH, MainGame._HEIGHT);

		miniGame = new MiniGame(game);
		// Anchored to the top-right corner: its right edge on the screen's right edge and its
		// bottom 110 units below the top.
		miniGame.setPosition(MainGame._WIDGTH - miniGame.getWidth(), MainGame._HEIGHT - 110);
		stageDialog.addActor(miniGame);

		// Hidden because the screen starts in LOGIN, where the mini-game is never shown.
		miniGame.setVisible(false);

		initDialog();
	}

	public void resize(int width, int height) {
		super.resize(width, height);
		// Keeps the background batch on the same projection as the camera after the base class
		// resizes.
		batch.setProjectionMatrix(camera.combined);
	}

	@Override
	public void show() {
		// A null or empty pending message shows nothing; otherwise it is shown once and cleared to
		// "" so the next show does not repeat it.
		if (MainGame.pendingMessage == null || MainGame.pendingMessage.equals("")) {
		} else {
			dialogConfirm.onShow(MainGame.pendingMessage);
			MainGame.pendingMessage = "";
		}
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		batch.dispose();
		stageDialog.dispose();
		stageKeyboard.dispose();
	}

	@Override
	protected void draw(float delta) {
		// Background first, then the game stage, dialogs and keyboard, so later layers paint over
		// earlier ones.
		batch.begin();
		sp_background.draw(batch);
		batch.end();

		currenStage.draw();
		stageDialog.draw();
		stageKeyboard.draw();
	}

	@Override
	protected void update(float delta) {
		// Acts in the same layer order as draw, so overlays see the game stage's state for this
		// frame.
		super.update(delta);
		currenStage.act(delta);
		stageDialog.act(delta);
		stageKeyboard.act(delta);
	}

	/**
	 * Opens the stage and installs a new multiplexer; order matters because input goes to this
	 * screen, then the keyboard, then dialogs, then the game stage, stopping at the first that
	 * handles it.
	 */
	private void setStage(GameStage stage) {
		currenStage = stage;
		currenStage.openStage();
		InputMultiplexer mux = new InputMultiplexer(this, stageKeyboard, stageDialog, currenStage);
		Gdx.input.setInputProcessor(mux);
		// Catching the back key keeps the platform from closing the app itself, so keyUp decides
		// what Back does.
		Gdx.input.setCatchBackKey(true);
	}

	/**
	 * backState holds the state active before the most recent setStage call; it is null after the
	 * first call.
	 */
	public StateGame stateGame, backState;

	public void setStage(StateGame state) {
		backState = stateGame;
		stateGame = state;
		// The mini-game button is shown in every state except LOGIN, which hides it again below.
		if (miniGame != null) miniGame.setVisible(true);
		switch (state) {
			case LOGIN:
				if (miniGame != null) miniGame.setVisible(false);
				setStage(login);
				break;
			case MENU:
				setStage(menu);
				break;
			case ROOM:
				setStage(room);
				break;
			case TLMN:
				setStage(tlmnStage);
				break;
			case TLMN_SOLO:
				setStage(tlmnStage2);
				break;
			case MAUBINH:
			// Both states share maubinhStage; only stateGame tells them apart.
			case MAUBINHNHANH:
				setStage(maubinhStage);
				break;
			case PHOM:
				setStage(phomStage);
				break;
			case PHOM_SOLO:

				setStage(phomStage2);
				break;
			case POKER5:
				setStage(pokerStage5);
				break;
			case POKER9:
				setStage(pokerStage9);
				break;
			case XAM:
				setStage(xamStage);
				break;


			case XAM_SOLO:

				setStage(xamStage2);
				break;


			case JOKER17:
				setStage(joker17Stage);
				break;

			case XITO:
				setStage(xitoStage);
				break;
			case LIENG5:
				setStage(liengStage5);
				break;
			case LIENG9:
				setStage(liengStage9);
				break;
			case BACAY5:
				setStage(bacayStage5);
				break;
			case BACAY9:
				setStage(bacayStage9);
				break;
			case CHAN4:
				setStage(chanStage4);
				break;
			case CHAN2:
				setStage(chanStage2);
				break;
			// No case falls here today, because each StateGame value is listed above; an unlisted
			// value would leave the current stage and input routing unchanged.
			default:
				break;
		}
	}

	/**
	 * For ids with two variants, type 0 picks the first and any other type the second; for
	 * example, (4, 0) opens BACAY5 and (4, 7) opens BACAY9. Ids 2, 3, 7 and 10 ignore type. Each
	 * branch casts the new current stage to CasinoStage, so every stage reached here must be a
	 * CasinoStage subclass. An id outside 0 to 10 leaves both the stage and curentCasino
	 * unchanged.
	 */
	public void setCasino(int gameID, int type) {
		switch (gameID) {
			case 0:
				if (type == 0) {
					setStage(StateGame.PHOM);
					curentCasino = (CasinoStage) currenStage;
				} else {
					setStage(StateGame.PHOM_SOLO);
					curentCasino = (CasinoStage) currenStage;
				}
				break;

			case 1:
				if (type == 0) {
					setStage(StateGame.TLMN);
					curentCasino = (CasinoStage) currenStage;

				} else {
					setStage(StateGame.TLMN_SOLO);
					curentCasino = (CasinoStage) currenStage;

				}
				break;

			case 2:
				setStage(StateGame.XITO);
				curentCasino = (CasinoStage) currenStage;
				break;

			case 3:
				setStage(StateGame.MAUBINH);
				curentCasino = (CasinoStage) currenStage;
				break;

			case 4:
				if (type == 0) {
					setStage(StateGame.BACAY5);
					curentCasino = (CasinoStage) currenStage;

				} else {
					setStage(StateGame.BACAY9);
					curentCasino = (CasinoStage) currenStage;

				}
				break;

			case 5:
				if (type == 0) {
					setStage(StateGame.LIENG5);
					curentCasino = (CasinoStage) currenStage;

				} else {
					setStage(StateGame.LIENG9);
					curentCasino = (CasinoStage) currenStage;

				}
				break;

			case 6:
				if (type == 0) {
					setStage(StateGame.XAM);

					curentCasino = (CasinoStage) currenStage;

				} else {
					setStage(StateGame.XAM_SOLO);

					curentCasino = (CasinoStage) currenStage;

				}
				break;

			case 7:
				setStage(StateGame.JOKER17);
				curentCasino = (CasinoStage) currenStage;

				break;

			case 8:
				if (type == 0) {
					setStage(StateGame.POKER5);
					curentCasino = (CasinoStage) currenStage;

				} else {
					setStage(StateGame.POKER9);
					curentCasino = (CasinoStage) currenStage;

				}
				break;

			case 9:
				if (type == 0) {
					setStage(StateGame.CHAN4);
					curentCasino = (CasinoStage) currenStage;

				} else {
					setStage(StateGame.CHAN2);
					curentCasino = (CasinoStage) currenStage;

				}
				break;


			case 10:
				setStage(StateGame.MAUBINHNHANH);
				curentCasino = (CasinoStage) currenStage;

				break;


			default:
				break;
		}

	}

	/**
	 * Returns 0 for game ids 0, 2, 4, 5, 7 and 9 and 1 for every other id, negatives included; for
	 * example, 3 gives 1 and 4 gives 0.
	 */
	public static byte getTypeCard(int gameID) {
		byte type = 1;
		switch (gameID) {
			case 0:
			case 2:
			case 4:
			case 5:
			case 7:
			case 9:
				type = 0;
				break;

			default:
				break;
		}
		return type;
	}

	/**
	 * Null until the constructor creates it, which happens after the first setStage call.
	 */
	public MiniGame miniGame;

	/**
	 * Hides each listed dialog that is open, unlike keyUp, which hides only one per press.
	 */
	public void disableAllDialog() {
		if (dialogConfirm.isShowing)
			dialogConfirm.onHide();
		if (dialogForgetPass.isShowing)
			dialogForgetPass.onHide();
		if (dialogSetting.isShowing)
			dialogSetting.onHide();
		if (dialogNapTien.isShowing)
			dialogNapTien.onHide();
		if (dialogHuongDan.isShowing)
			dialogHuongDan.onHide();
		if (dialogChangePass.isShowing)
			dialogChangePass.onHide();
		if (dialogThongTin.isShowing)
			dialogThongTin.onHide();
		if (dialogDoiThuong.isShowing)
			dialogDoiThuong.onHide();
		if (dialogHomThu.isShowing)
			dialogHomThu.onHide();
		if (dialogRutTien.isShowing)
			dialogRutTien.onHide();
		if (dialogCauThoai.isShowing)
			dialogCauThoai.onHide();
		if (dialogKetQua.isShowing)
			dialogKetQua.onHide();
		if (dialogMoiBan.isShowing)
			dialogMoiBan.onHide();
		if (dialogEvent.isShowing)
			dialogEvent.onHide();
		if (dialogDocThu.isShowing)
			dialogDocThu.onHide();

		if (dialogTaiXiu.isShowing)
			dialogTaiXiu.onHide();

		if (dialogMinipoker.isShowing)
			dialogMinipoker.onHide();
		if (dialogQuayso.isShowing)
			dialogQuayso.onHide();

		if (dialogLichSu.isShowing)
			dialogLichSu.onHide();

		if (dialogBXH.isShowing)
			dialogBXH.onHide();
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		// Dialogs are checked in this order and only the first open one is hidden, so one press
		// closes one dialog; only when none is open does the press act on the current state.
		if (keycode == Keys.BACK || keycode == Keys.ESCAPE) {
			if (dialogConfirm.isShowing)
				dialogConfirm.onHide();
			else if (dialogForgetPass.isShowing)
				dialogForgetPass.onHide();
			else if (dialogSetting.isShowing)
				dialogSetting.onHide();
			else if (dialogNapTien.isShowing)
				dialogNapTien.onHide();
			else if (dialogHuongDan.isShowing)
				dialogHuongDan.onHide();
			else if (dialogChangePass.isShowing)
				dialogChangePass.onHide();
			else if (dialogThongTin.isShowing)
				dialogThongTin.onHide();
			else if (dialogDoiThuong.isShowing)
				dialogDoiThuong.onHide();
			else if (dialogHomThu.isShowing)
				dialogHomThu.onHide();
			else if (dialogRutTien.isShowing)
				dialogRutTien.onHide();
			else if (dialogCauThoai.isShowing)
				dialogCauThoai.onHide();
			else if (dialogKetQua.isShowing)
				dialogKetQua.onHide();
			else if (dialogMoiBan.isShowing)
				dialogMoiBan.onHide();
			else if (dialogEvent.isShowing)
				dialogEvent.onHide();
			else if (dialogDocThu.isShowing)
				dialogDocThu.onHide();
			else if (dialogTaiXiu.isShowing)
				dialogTaiXiu.onHide();
			else if (dialogMinipoker.isShowing)
				dialogMinipoker.onHide();
			else if (dialogQuayso.isShowing)
				dialogQuayso.onHide();
			else if (dialogSupport.isShowing)
				dialogSupport.onHide();

			else if (stateGame == StateGame.LOGIN) {
				// On the login screen Back leaves the app; game.ui.exitGame runs right after
				// Gdx.app.exit is requested.
				Gdx.app.exit();
				game.ui.exitGame();
			} else if (stateGame == StateGame.MENU) {
				// Leaving the menu needs confirmation; on confirm the network connection is closed
				// before returning to the login stage.
				dialogConfirm.onShow("Bạn muốn thoát game?", new ChildScrListener() {

					@Override
					public void onChildScrDismiss() {
						NetworkUtil.GI().close();
						MainScreen.this.setStage(StateGame.LOGIN);
					}
				});
			} else if (stateGame == StateGame.ROOM) {
				// From the room list Back goes straight to the menu without asking.
				setStage(StateGame.MENU);
			} else {
				// Every game state asks before leaving and then only sends the leave request; the
				// stage itself is not switched here.
				dialogConfirm.onShow("Bạn có muốn rời bàn không?",
						new ChildScrListener() {
							@Override
							public void onChildScrDismiss() {
								SendData.onOutTable();
							}
						});
			}
		}
		// Returns false even when it acted, so the same key still reaches the keyboard, dialog and
		// game stages.
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	/**
	 * Starts as tlmnStage, which is already built because field initializers run in textual order;
	 * setCasino replaces it on each recognised game id.
	 */
	public CasinoStage curentCasino = tlmnStage;

	// Animates the label counting up from "from" to "to"; decreases are set directly. Either way a
	// count still running from an earlier call is cancelled.
	public static void changeMoney(int from, int to, final Label label) {
		int count = 20;
		final int _from = from;
		final int _to = to;

		// The step is integer division over 20 ticks, so any difference under 20 or any decrease
		// gives a step of 0 or less and takes the direct path. Example: 100 to 300 gives a step of
		// 10.
		int conv = (to - from) / count;
		if (conv > 0) {
			label.clearActions();
			float timeDL = 0.025f;
			int i;
			Action[] _actions;
			ArrayList<Action> actions = new ArrayList<Action>();
			for (i = 0; i < count; i++) {
				// Continuing 100 to 300: the ticks show 100, 110 and so on up to 290, each after
				// its own 0.025 s delay, about 0.5 s in all.
				int money = _from + conv * i;
				final String _text = BaseInfo.formatMoneyDetailNoUnit(money);
				Action action = Actions.sequence(Actions.delay(timeDL), Actions.run(new Runnable() {

					@Override
					public void run() {
						label.setText(_text);
					}
				}));
				actions.add(action);
			}
			// The last action sets the exact target, covering the remainder lost by integer
			// division; for example, 100 to 315 steps by 10 to 290 and then shows 315.
			actions.add(Actions.run(new Runnable() {

				@Override
				public void run() {
					label.setText(BaseInfo.formatMoneyDetailNoUnit(_to));
				}
			}));
			_actions = new Action[actions.size()];
			for (i = 0; i < _actions.length; i++) {
				_actions[i] = actions.get(i);
			}
			// All tick actions run in one sequence, so each delay begins after the previous tick
			// has run.
			label.addAction(Actions.sequence(_actions));
		} else {
			label.clearActions();
			label.setText(BaseInfo.formatMoneyDetailNoUnit(to));
		}
	}
}
