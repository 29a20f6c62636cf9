/*
 * Builds a rules panel with a fixed-size background, a title, a scrolling column of buttons on the
 * left and a scrolling text area on the right. The column has one button per name in TENGAME. The
 * text area shows the luatchoi entry with the same index as the pressed button. initGroup creates
 * every actor and fills TENGAME, btn_luatchoi and luatchoi in parallel, so index i means the same
 * game in all three arrays. Each button's click calls resetButton with its own index, which
 * restyles the buttons, swaps the text and, for the last entries, scrolls the list and shows an
 * extra image.
 */
package com.game.jokervip.dialog.groups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.game.jokervip.MainGame;
import com.game.jokervip.dialog.BaseDialog;
import com.game.jokervip.dialog.BaseGroup;
import com.game.jokervip.manager.ResourceManager;
import com.game.jokervip.utils.MyButton;

public class GroupHuongDan extends BaseGroup {
    /**
     * One button per TENGAME entry, in the same order; resetButton indexes it directly, so its
     * length must stay equal to that of TENGAME and luatchoi.
     */
    private MyButton btn_luatchoi[];
    /**
     * Extra picture laid over the bottom-left corner of the text area; it is hidden except while
     * entry 11 is selected.
     */
    private Image img_LuatChoi;
    /**
     * A single label whose text is replaced on each selection, instead of one label per entry.
     */
    private Label label;
    /**
     * Text for each entry, indexed in step with TENGAME; adding a name here without a matching
     * text leaves that slot null.
     */
    private String luatchoi[];
    private String TENGAME[];
    /**
     * Kept as a field because resetButton scrolls it after initGroup has returned.
     */
    ScrollPane scrollPaneButton;

    /**
     * Only hands the game and owning dialog to BaseGroup; no actors exist until initGroup runs, so
     * resetButton must not be called before that.
     */
    public GroupHuongDan(MainGame game, BaseDialog dialog) {
        super(game, dialog);
    }

    /**
     * Creates and positions every actor of the panel. The order of addActor calls sets draw order,
     * so the picture and the cancel button, added last, appear above the text area. All positions
     * derive from the background's size, so changing 540 or MainGame._WIDGTH reflows the list and
     * the text area.
     */
    @Override
    public void initGroup() {
        // The NinePatch keeps 20-pixel left, right and bottom borders and a 100-pixel top border
        // unstretched, while the middle stretches to the requested size.
        Image bkg = new Image(new NinePatch(ResourceManager.shared().bkg_noti, 20, 20, 100, 20));
        bkg.setSize(MainGame._WIDGTH, 540);
        addActor(bkg);
        // The group takes the background's size, so every later position, given relative to
        // getWidth and getHeight, falls inside it. The centered origin makes any scaling or
        // rotation of the group pivot on its middle.
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        // tao button luat choi
        TextureRegion region = ResourceManager.shared().atlasMain.findRegion("button1");
        // The title spans the width less 15 on each side and sits 55 below the top edge; touches
        // are disabled so it never catches input meant for actors beneath it.
        Label label_title = new Label("LUẬT CHƠI", new Label.LabelStyle(ResourceManager.shared().font_title, Color.WHITE));
        label_title.setWidth(getWidth() - 30);
        label_title.setPosition(15, getHeight() - 55);
        label_title.setTouchable(Touchable.disabled);
        label_title.setAlignment(Align.center);
        addActor(label_title);
        // Names shown on the buttons; their order fixes the index each button passes to
        // resetButton and the luatchoi slot it shows.
        TENGAME = new String[]{
                "Joker 17",
                "TLMN",
                "Xâm",
                "Phỏm",
                "Poker",
                "Xì tố",
                "Liêng",
                "Ba cây",
                "Mậu binh",
                "Chắn",
                "Tài Xỉu",
                "Mini Poker"};
        btn_luatchoi = new MyButton[TENGAME.length];
        // The region's height less 10 is used only to shorten both panes so they end below the
        // title, by one and a half times this value. For example, a 70-pixel region gives hButton
        // 60 and a pane height of 540 - 90 = 450.
        float hButton = region.getRegionHeight() - 10;
        int i;
        Table table = new Table();
        // Calling row before each add puts every button on its own row, giving a single vertical
        // column.
        for (i = 0; i < TENGAME.length; i++) {
            table.row();
            // k is a fresh copy on each pass because the anonymous class can only capture an
            // effectively final local, and i keeps changing; this gives each button its own fixed
            // index.
            int k = i;
            btn_luatchoi[i] = new MyButton(region, TENGAME[i], ResourceManager.shared().font, Color.WHITE) {
                @Override
                public void precessClicked() {
                    resetButton(k);
                }
            };
            table.add(btn_luatchoi[i]);
        }
        // Horizontal scrolling is turned off, so only vertical dragging moves the column.
        scrollPaneButton = new ScrollPane(table, ResourceManager.shared().skinMain);
        scrollPaneButton.setScrollingDisabled(true, false);
        // The width is taken from the first button, so the column fits buttons no wider than that
        // one. An empty TENGAME would make index 0 throw here.
        scrollPaneButton.setSize(btn_luatchoi[0].getWidth(), getHeight() - 3 * hButton / 2);
        // At x 15, y 20 with the shortened height, the list's top edge stays clear of the title
        // area.
        scrollPaneButton.setPosition(15, 20);
        addActor(scrollPaneButton);

        // init label show noi dung rule
        Image bkg2 = new Image(ResourceManager.shared().atlasMain.createPatch("bkg2"));
        // The text area fills the rest of the width. It starts at the list width plus 20, which is
        // 5 past the list's right edge since the list starts at 15, and it is 40 narrower than
        // what remains, leaving 20 on the right. For example, a width of 1280 and a list width of
        // 300 give a 940-wide area at x 320, ending at 1260.
        bkg2.setSize(getWidth() - scrollPaneButton.getWidth() - 40, getHeight() - 3 * hButton / 2);
        bkg2.setPosition(scrollPaneButton.getWidth() + 20, 20);
        addActor(bkg2);
        // The placeholder text is replaced with luatchoi[0] at the end of initGroup.
        label = new Label("rule", new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE));
        // The label sits in its own scroll pane, inset 10 on each side of bkg2, with vertical
        // scrolling only, so long wrapped text is scrolled downward instead of running off
        // sideways.
        ScrollPane scrollPane = new ScrollPane(label);
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setSize(bkg2.getWidth() - 20, bkg2.getHeight() - 20);
        scrollPane.setPosition(bkg2.getX() + 10, bkg2.getY() + 10);
        // Sizing the label to the pane with wrap on makes lines break at the pane's width; topLeft
        // alignment keeps short texts at the top instead of centered in the pane.
        label.setSize(scrollPane.getWidth(), scrollPane.getHeight());
        label.setAlignment(Align.topLeft);
        label.setWrap(true);
        addActor(scrollPane);
        // Text is drawn at 90% of the font's normal size.
        label.setFontScale(0.9f);
        // Sized from TENGAME so each slot below lines up with the name at the same index; the
        // twelve assignments fill indices 0 to 11 in that order.
        luatchoi = new String[TENGAME.length];
        luatchoi[0] = "  Joker 17 lá có luật chơi tương tự như trò Poker nhưng chỉ chơi với 17 lá. Bộ bài gồm 17 lá: 4 quân J, 4 quân Q, 4 quân K, 4 quân Át và 1 quân bài tự do gọi là Joker (Joker có thể thay thế cho bất kỳ con bài nào bạn muốn). Thứ tự bộ bài sẽ được tính như sau\n" +
                "  - Đôi\n" +
                "  - Thú\n" +
                "  - Sám cô\n" +
                "  - Sảnh\n" +
                "  - Cù lũ\n" +
                "  - Tứ quý\n" +
                "  - Thùng phá sảnh\n" +
                "  - Ngũ quý (tứ quý và 1 con joker)\n" +
                "\n" +
                "  Bắt đầu trận đấu, mỗi người chơi sẽ được chia 5 lá bài và bắt đầu lượt tố của mình, sau lượt tố đầu tiên mỗi người có một khoảng thời gian để quyết định có đổi quân bài nào của mình không. Sau lượt đổi đó là một lượt tố cuối cùng.";
        luatchoi[1] = "  Rác: là những lá bài riêng lẻ không thể kết hợp với lá bài còn lại. Một lá bài rác chỉ có thể được mang ra đánh thắng một lá bài rác khác khi nó có giá trị cao hơn lá bài kia, hoặc cùng giá trị với bài kia nhưng có nước bài cao hơn\n" +
                "Đôi : 2 quân bài có cùng giá trị như nhau. Đôi bài đánh thắng một đôi bài khác khi nó có giá trị cao hơn đôi bài kia, hoặc cùng giá trị với đôi bài kia nhưng có nước bài cao hơn.\n" +
                "Sám cô (Bộ ba) : 3 quân bài cùng giá trị như nhau. Sám cô có thể đánh thắng một Sám cô khác khi nó có giá trị cao hơn Sám cô kia.\n" +
                "Sảnh: 3 quân bài hay nhiều quân bài hợp thành một dãy số liên tiếp. Một Sảnh có thể đánh thắng một Sảnh khác khi nó có giá trị cao hơn Sảnh kia, hoặc cùng giá trị với Sảnh kia nhưng có nước bài cao hơn.\n" +
                "Tập hợp đặc biệt: Tứ quý :4 quân bài cùng giá trị như nhau. Một Tứ quý có thể đánh thắng một Tứ quý khác khi nó có giá trị cao hơn Tứ quý kia.\n" +
                "3 Đôi thông : 6 quân bài hợp thành một dãy liên tiếp của 3 đôi. 3 Đôi thông có thể đánh thắng 3 Đôi thông khác khi nó có giá trị cao hơn 3 Đôi thông kia, hoặc cùng giá trị với 3 Đôi thông kia nhưng có nước bài cao hơn.\n" +
                "4 Đôi thông: 8 quân bài hợp thành một dãy liên tiếp của 4 đôi.Cách thắng cũng giống như 3 Đôi thông. 5 Đôi thông: 10 quân bài hợp thành một dãy liên tiếp của 5 đôi.Cách thắng cũng giống như 3 Đôi thông. 6 Đôi thông: 12 quân bài hợp thành một dãy liên tiếp của 6 đôi. Cách thắng cũng giống như 3 Đôi thông.\n" +
                "Những kết hợp đặc biệt này có khả năng đánh thắng (thường gọi là chặt lá bài (hay kết hợp) lớn nhất là 2 (thường gọi Heo):\n" +
                "* 3 Đôi thông được chặt một heo, và chặt chồng lên 3 đôi thông nhỏ hơn nó (nhưng phải theo vòng chơi).\n" +
                "* Tứ quý được chặt một heo hoặc một đôi heo, chặt chồng lên 3 đôi thông bất kì, chặt chồng lên tứ quý nhỏ hơn nó (nhưng phải theo vòng chơi).\n" +
                "* 4 Đôi thông được chặt một heo hoặc một đôi heo, chặt chồng lên 3 đôi thông, chặt chồng lên tứ quý, chặt chồng lên 4 đôi thông nhỏ hơn nó (tự do, không phải theo vòng chơi).\n" +
                "* Chặt chồng cuối cùng là tổng kết tất cả các hành vi chặt trước đó. Người bị chặt sau cùng sẽ phải chịu toàn bộ tiền chặt.";
        luatchoi[2] = "  Bắt đầu vào ván chơi, mỗi người đều có quyền hô Xâm.\n" +
                "  - Người hô Xâm trước sẽ có quyền đánh đầu tiên.\n" +
                "  - Nếu có 2 người hô Xâm cùng một lúc thì sẽ ưu tiên người chủ bàn hoặc thắng ván trước sẽ được Xâm.\n" +
                "  - Người hô Xâm nếu bị chặt dù chỉ một lần sẽ phải đền mỗi nhà 20 lá (không tính heo hàng).\n" +
                "  - Nếu người hô Xâm đánh hết bài, không ai chặn được thì sẽ ăn mỗi nhà 20 lá (không tính heo hàng).\n" +
                "\n" +
                "Đánh bài\n" +
                "  - Quyền đánh trước: Nếu không ai hô Xâm, ván đầu tiên, quyền đánh là ngẫu nhiên. Từ ván sau trở đi người nhất ở ván trước sẽ được quyền đánh trước ván tiếp theo.\n" +
                "  -\tVòng đánh: Theo ngược chiều kim đồng hồ, mỗi người được ra một lá hoặc một bộ nhiều lá. Người ra sau phải đánh bài có cùng loại và cao hơn người đánh trước, trừ trường hợp chặt. Loại là cùng lá bài rác, đôi, bộ ba, sảnh.\n" +
                "  -\tHết vòng đánh: Trong vòng đánh nếu một người bỏ lượt thì coi như bỏ cả vòng. Nếu không còn ai chặn được tiếp thì người đánh cuồi cùng được ra bài bắt đầu vòng mới.\n" +
                "  - Không được để 2 cuối.\n" +
                "  - Nếu 1 người chỉ còn một lá sẽ hiện thông báo: còn 1 lá là thắng. Khi đó, người bên trái người báo phải có trách nhiệm đánh quân to nhất.\n" +
                "\n" +
                "Kết thúc\n" +
                "  - Khi người đầu tiên đánh hết bài. Những người còn lại coi như thua cuộc.\n" +
                "  - Cóng Khi một người chưa đánh được lá bài nào thì người khác đã đánh hết bài.";
        luatchoi[3] = "  Một người có 10 quân và những người còn lại nhận 9 quân bài. Phần còn lại của bộ bài đặt vào giữa bàn\n" +
                "Người đi đầu (người có 10 quân) bỏ đi 1 lá bài rác trên tay của mình. Người kế tiếp có thể ăn lá bài đó nếu nó có thể hợp với bài trên tay thành một phỏm.\n" +
                "Nếu người kế tiếp không thể ăn hay không muốn ăn lá bài rác người tay trên đánh xuống, người đó phải nhận thêm 1 lá bài từ bộ bài ở giữa bàn.\n" +
                "Ván bài kết thúc khi có một người ù (Số lá bài trên tay người chơi có thể sắp xếp thành phỏm và không thừa lá bài nào, hoặc tương đương với sau khi hạ hết phỏm người đó còn 0 điểm).\n" +
                "Nếu không có ai ù, ván bài sẽ kết thúc sau 4 vòng đánh. Trước khi vứt đi lá bài rác trong vòng 4, người chơi cần trình tất cả những phỏm mình có cho mọi người biết.";
        luatchoi[4] = "  Bắt đầu mỗi ván bài, mỗi người chơi sẽ được chia 2 lá bài, người chơi chỉ có thể thấy 2 lá bài của mình, chúng được gọi là hole card.\n" +
                "- Sau đó lần lượt 5 lá bài tiếp theo sẽ được chia làm ba đợt và hiển thị trên bàn, 5 lá này đều được mở ra và mọi người đều có thể thấy nó, và chúng được gọi là community card. Đợt chia bài community cards đầu tiên sẽ là 3 lá, đợt thứ 2 và đợt chia cuối cùng, mỗi đợt là 1 lá. Và qua mỗi đợt đó, người chơi sẽ có quyền đặt cược, như vậy tính cả vòng đầu tiên, khi chỉ mới có 2 lá bài, là tổng cộng sẽ có 4 vòng cược cho các người chơi, các vòng này được gọi là betting round.";
        luatchoi[5] = "  Game sử dụng bộ bài 52 lá (từ bộ tứ 7 đến bộ tứ A).\n" +
                "+ Thứ tự đánh bài ngược chiều kim đồng hồ\n" +
                "+ Sau khi bắt đầu, bài sẽ được chia cho mỗi người trong phòng 2 cây và mỗi người sẽ được quyền lựa chọn 1 lá bài ngửa ra, còn 1 lá úp xuống\n" +
                "+ Tố tất cả: cược tất cả tiền bạn có. Số tiền này không vượt quá mức cược tối đa.\n" +
                "+ Theo: Khi bạn nhấn Theo, bạn sẽ cược thêm số tiền bằng với số tiền người trước đã Tố.\n" +
                "+ Úp bỏ: Trong trường hợp bài của bạn quá yếu so với đối phương hoặc bạn muốn bỏ cuộc, bạn có thể sử dụng nút Úp bỏ. Lúc này bạn sẽ bị mất số gold mà mình đã đặt cược.\n" +
                "+ Sau khi mỗi người đã có đủ 5 lá, người có bộ bài lớn nhất sẽ là người thắng\n" +
                "+ Trong trường hợp hai người chơi có bộ bài giống hệt nhau về số, trật tự chất của bài Bridge sẽ quyết định: Bích > Cơ > Rô > Tép/Chuồn";
        luatchoi[6] = "  Phải có ít nhất từ 2 người chơi để tham gia chơi Liêng. Trước khi chia bài, tất cả người chơi sẽ bỏ ra một số tiền bằng nhau (Tiền sàn).\n" +
                "- Mỗi người chơi sẽ được chia 3 lá và ba lá bài này đối thủ không hề biết trước.\n" +
                "- Sau đó người chơi bắt đầu đặt cược. Chỉ có một vòng cược duy nhất.\n" +
                "- Sau khi mọi người đặt tiền cược, người nào có bộ bài mang giá trị cao nhất sẽ là người thắng cuộc.\n";
        luatchoi[7] = "  Bộ bài Game 3 cây Online gồm 36 cây sau khi loại bỏ các quân bài 10, J(bồi), Q(đầm), K(già).\n" +
                "- Số lượng người chơi giới hạn: từ 2 đến 12 người.\n" +
                "- Sau khi người chơi đặt cược, ván bài được bắt đầu.\n" +
                "- Mỗi người chơi được chia lần lượt 3 quân bài ngẫu nhiên, tính tổng điểm 3 lá bài và trừ đi bội số của 10 (lấy phân lẻ) làm kết quả so sánh.\n" +
                "- Nếu điểm bằng nhau sẽ so sánh từng quân bài của hai bên. Trước tiên là so theo chất theo thứ tự Rô, Cơ, Tép, Bích. Sau đó so theo con số của chất, lớn ăn bé. Trường hợp đặc biệt, bài có Át rô là bài có chất cao nhất\n";
        luatchoi[8] = "  Người chơi có 65s để sắp xếp bài của mình trước khi đọ bài với những người chơi còn lại trong ván chơi đánh bài mậu binh.\n" +
                " Mỗi người chơi sẽ được chia 13 lá bài, được chia thành 3 chi. Chi đầu và giữa gồm 5 lá bài. Chi cuối gồm 3 lá bài.\n" +
                " Yêu cầu người chơi đánh bài mậu binh phải sắp xếp sao cho chi trước mạnh hơn chi sau. Nếu người chơi đánh bài không tuân thủ đúng quy tắc rất dễ bị hệ thống đánh dấu là Binh Lủng tương đương với ván bài sập làng.";
        luatchoi[9] = "  Điểm, Dịch\n" +
                "Mỗi cước được quy định tương ứng với số Điểm và số Dịch\n" +
                "Khi ù (xướng đúng), dựa vào các cước xướng sẽ tính ra số điểm tổng, nhân tổng này với số tiền cho mỗi điểm sẽ ra số tiền mỗi người thua phải mất cho người ù.\n" +
                "\n" +
                "Điểm tổng được tính như sau:\n" +
                "+ Nếu chỉ xướng 1 cước thì điểm tổng = Điểm của cước đó.\n" +
                "+ Nếu xướng nhiều cước thì điểm tổng = Điểm của cước có điểm lớn nhất + tổng số Dịch của các cước còn lại.\n" +
                "+ Nếu có xướng cước Thập thành thì điểm tổng luôn được tính = điểm của Thập thành (12) + điểm (chứ không phải dịch!) của các cước có gà (xem bên dưới) + dịch của các cước còn lại (các cước không có gà).\n" +
                "\n" +
                "Điểm và dịch của các cước như sau:\n" +
                "Xuông: 2 điểm, không dịch\n" +
                "Thông, Chì, Có Thiên khai, Có Chíu: 3 điểm, 1 dịch\n" +
                "Thiên ù, Địa ù, Chíu ù, Có Bòn ,Ù bòn, Bạch thủ, Tôm: 4 điểm, 1 dịch\n" +
                "Lèo: 5 điểm, 2 dịch\n" +
                "Bạch thủ chi: 6 điểm, 3 dịch\n" +
                "Bạch định: 7 điểm, 4 dịch\n" +
                "Tám đỏ: 8 điểm, 5 dịch\n" +
                "Thập thành = Kính tứ Chi = Không chắn: Tính như 8 đỏ 2 lèo = 12 điểm, 9 dịch\n" +
                "Hoa rơi cửa phật = Cá lội Sân Đình = 10 xuông: 20 điểm, 17 dịch\n" +
                "Ngư ông bắt cá = Nhà lầu xe hơi hoa rơi cửa phật = 15 xuông: 30 điểm\n" +
                "\n" +
                "Ví dụ tính điểm: Chì Thập thành Bạch định = 12 (điểm Thập thành) + 7 (điểm Bạch định) + 1 (dịch Chì) = 20 điểm.\n" +
                "\n" +
                "Cước có gà\n" +
                "Nếu chơi gà thì điểm tổng được cộng thêm với số gà * số điểm cho mỗi gà (thường là 5 điểm)\n" +
                "Những (tổ hợp) cước sau được tính có gà:\n" +
                "+ Ù bòn bạch thủ\n" +
                "+ Ù bòn bạch thủ chi\n" +
                "+ Thập thành\n" +
                "+ Kính tứ chi\n" +
                "+ Bạch định\n" +
                "+ Tám đỏ\n" +
                "+ Bạch thủ chi\n" +
                "+ Không chắn\n" +
                "+ Hoa rơi cửa phật\n" +
                "+ Cá lội Sân Đình\n" +
                "+ Nhà lầu xe hơi, hoa rơi cửa phật\n" +
                "+ Ngư ông bắt cá\n" +
                "+ Chì bạch thủ\n" +
                "+ Chì bạch thủ chi: 2 gà\n" +
                "Báo\n" +
                "Người bị báo không được đánh hay ù nữa (chỉ bốc/ rồi dưới), và chờ đến khi ván kết thúc sẽ phải thay làng trả tiền cho người ù: Trả cho người ù 1 lượng tiền bằng với trường hợp người ù được hưởng khi không có ai bị báo.\n" +
                "Hy hữu:\n" +
                "+ Người ù lại xướng sai thì (những) người bị bắt báo không phải trả tiền, nhưng tiền người ù xướng sai chỉ được chia cho những người không bị bắt báo.\n" +
                "\n" +
                "+ Có nhiều người bị bắt báo trong 1 ván: Mỗi người đều phải trả cho người ù 1 lượng tiền bằng với trường hợp người ù được hưởng khi không có ai bị báo.\n" +
                "\n" +
                "Xướng sai, xướng thiếu cước bắt buộc phải xướng\n" +
                "Xướng sai là xướng thừa cước mình không có.\n" +
                "\n" +
                "Có một số cước bắt buộc phải xướng, nếu ù cước đó mà không xướng thì cũng là phạm lỗi.\n" +
                "Những cước buộc phải xướng là: Thiên ù, Chíu ù, Ù bòn, Bạch thủ, Bạch thủ Chi.\n" +
                "\n" +
                "Ngoại lệ:\n" +
                "+ Thiên ù bạch thủ thì cho phép xướng thiếu cước bạch thủ.\n" +
                "+ Các cước Hoa, Nhà, Cá: Có thể không xướng, nhưng khi đó phải xướng Bạch thủ (sẽ chỉ được tính tiền là Bạch thủ).\n" +
                "Ví dụ: Đúng là ù Hoa. Xướng Hoa thì được ăn Hoa. Không xướng Hoa mà xướng Bạch thủ thì được ăn Bạch thủ. Không xướng cả Hoa lẫn Bạch thủ thì là xướng thiếu cước.\n" +
                "Chú ý: Nếu xướng cả Hoa lẫn Bạch thủ và/hoặc Chì thì cũng là xướng sai. Tuy nhiên, vì 3 cước Hoa, Nhà, Cá hơi khó nên Nhất Ăn Tất cho phép xướng như thế (Nhưng chỉ tính tiền cước Hoa/Nhà/Cá chứ không cộng cả Bạch thủ/Chì. Và, tất nhiên nếu không phải Hoa mà xướng Hoa thì là sai => đền)\n" +
                "\n" +
                "Xướng sai hoặc thiếu cước bắt buộc phải xướng sẽ phải đền tiền cho làng: Đền cho mỗi người bằng số tiền tương ứng với cước mình xướng.\n" +
                "\n" +
                "Ù thiếu điểm\n" +
                "Tùy làng có thể quy định thêm không chơi ù xuông, hoặc không chơi ù dưới 4 điểm.\n" +
                "Khi đó, nếu ai ù mà xướng thiếu điểm sẽ bị phạt bằng 8 đỏ 2 lèo.\n" +
                "Nếu ù thiếu điểm mà xướng sai để đủ điểm thì cũng vẫn bị phạt 8 đỏ 2 lèo.\n" +
                "Nếu sử dụng chức năng xướng ù tự động bạn sẽ bị thu phế 10% của ván đánh.";
        luatchoi[10] = "  Bước 1: Chọn nút Dự đoán Tài hoặc Xiu *\n" +
                "  Bước 2: Nhập số XU muốn dự đoán\n" +
                "  Bước 3: Chọn nút Đồng ý để xác nhận **\n" +
                "  Bước 4: Theo dõi kết quả để biết Thắng hay Thua.***\n" +
                "\n" +
                "  (*) Tài: >= 11 điểm; Xỉu: <=10 điểm\n" +
                "\n" +
                "  (**) Cách chơi game:\n" +
                "         - Tham gia dự đoán phiên chơi về tải hoặc xỉu.\n" +
                "         - Khi kết thu\u0301c mời gian lựa chọn, nếu số XU 2 bên chênh lệch. sô\u0301 chênh lê\u0323ch sẽ được hoa\u0300n tra\u0309 cho người chơi (ưu tiên người chơi dự đoán sớm hon)\n" +
                "         - Ngươ\u0300i chơi dự đoán tối thiểu là 100 và tối đa là số dư tài khoản.\n" +
                "\n" +
                "  (***) Trả thưởng khi có kết quả:\n" +
                "         - Hệ thống se\u0303 tính phí 5% số XU dưa trên tiền thắng.\n" +
                "         - Có thẻ chọn nút (!) để xem lịch sử gỉao dịch.\n" +
                "         - Có thể chọn cúp để xem bảng xếp hạng.\n";
        luatchoi[11] = "  Bước 1: Chọn mệnh giá\n" +
                "  Bước 2: Click vào cần gạt với đợi hiện kết quả";
        // The initial state matches selecting entry 0: its button gets the "button4" drawable and
        // its text is shown, set directly instead of through resetButton.
        btn_luatchoi[0].image.setDrawable(ResourceManager.shared().skinMain.getDrawable("button4"));
        label.setText(luatchoi[0]);
        // Added after the text pane so it draws above it, at the same 10-pixel inset from bkg2's
        // corner that the pane uses.
        img_LuatChoi = new Image(ResourceManager.shared().atlasMain.findRegion("luatchoi"));
        addActor(img_LuatChoi);
        img_LuatChoi.setPosition(bkg2.getX() + 10, bkg2.getY() + 10);
        // Pressing this closes the whole dialog through its onHide, not just this group.
        MyButton btnCancel = new MyButton(ResourceManager.shared().atlasMain.findRegion("cancel")) {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        // Placed flush with the group's top-right corner, over the background's wide top border.
        btnCancel.setPosition(getWidth() - btnCancel.getWidth(), getHeight() - btnCancel.getHeight());
        addActor(btnCancel);
        // Hidden at the start because entry 0 is the first selection; only resetButton(11) makes
        // it visible.
        img_LuatChoi.setVisible(false);
    }

    /**
     * Handles a button press. It hides the picture, sets every button back to "button1", marks
     * button i with "button4" and shows luatchoi[i]. i must lie between 0 and btn_luatchoi.length
     * - 1, which holds for every index captured in initGroup.
     */
    public void resetButton(int i) {
        // Hiding first and re-showing only for entry 11 keeps the picture from staying over
        // another entry's text.
        img_LuatChoi.setVisible(false);
        // Resetting all buttons instead of tracking the previous one keeps exactly one marked,
        // even after repeated presses on the same button.
        for (int j = 0; j < btn_luatchoi.length; j++) {
            btn_luatchoi[j].image.setDrawable(ResourceManager.shared().skinMain.getDrawable("button1"));
        }
        btn_luatchoi[i].image.setDrawable(ResourceManager.shared().skinMain.getDrawable("button4"));
        label.setText(luatchoi[i]);
        // Indices 10 and 11 are the last two rows. scrollTo with y 0 asks the list to bring the
        // bottom of its content into view, since scene2d's y axis points up, so pressing either
        // entry keeps the lowest rows visible.
        if (i >= 10) {
            scrollPaneButton.scrollTo(scrollPaneButton.getX(), 0, scrollPaneButton.getWidth(), scrollPaneButton.getHeight());
        }
        // Only entry 11 shows the picture, over the lower-left part of its short two-line text.
        if (i == 11) {
            img_LuatChoi.setVisible(true);
        }
    }

}
