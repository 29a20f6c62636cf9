/*
 * Builds one row per entry in NAMES in a GroupPanel, a caption and a check box. onShow copies the
 * four BaseInfo flags into the boxes while isUpdating is set, so the change events that setChecked
 * fires do not write back. Any later change, from the box or from a tap on its caption, goes
 * through save. save sets the matching BaseInfo flag and stores it with myPref.
 */
package com.game.jokervip.dialogs;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.jokervip.MainGame;
import com.game.jokervip.dialog.BaseDialog;
import com.game.jokervip.manager.ResourceManager;
import com.game.jokervip.statics.BaseInfo;

/**
 * The four switches: background music, sound, play invitations and auto-ready. Each change is
 * saved at once to BaseInfo and the preferences; the music switch also starts or stops the music.
 */
public class DialogSetting extends BaseDialog {
	/**
	 * The position here is the index that save switches on and that onShow fills. Any index above
	 * 2 reaches the default branch and writes the auto-ready flag.
	 */
	private static final String[] NAMES = {"Nhạc nền", "Âm thanh", "Nhận lời mời chơi", "Tự động sẵn sàng"};
	private CheckBox[] checks;
	/** True while onShow copies the flags into the boxes, so that nothing is saved then. */
	private boolean isUpdating;

	public DialogSetting(Window.WindowStyle windowStyle, MainGame mainGame) {
		super(windowStyle, mainGame);
	}

	@Override
	public void initGroup() {
		GroupPanel panel = new GroupPanel(mainGame, this, "CÀI ĐẶT", 640, 440);
		groupDialog = panel;
		panel.table.center();
		checks = new CheckBox[NAMES.length];
		for (int i = 0; i < NAMES.length; i++) {
			// index and check are final per pass, so each listener acts on its own row.
			final int index = i;
			final CheckBox check = new CheckBox("", ResourceManager.shared().skinMain);
			check.addListener(new ChangeListener() {
				@Override
				public void changed(ChangeEvent event, Actor actor) {
					if (!isUpdating)
						save(index, check.isChecked());
				}
			});
			checks[i] = check;

			Label label = new Label(NAMES[i], new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE));
			label.setAlignment(Align.left);
			// The name toggles the switch too.
			label.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					check.toggle();
				}
			});

			Table row = new Table();
			// The caption takes the row width less 200; the box is given 100.
			row.add(label).width(panel.rowWidth() - 200).left();
			row.add(check).width(100);
			panel.table.add(row).width(panel.rowWidth()).padTop(15).padBottom(15);
			panel.table.row();
		}
	}

	@Override
	public void onShow() {
		BaseInfo info = BaseInfo.gI();
		isUpdating = true;
		checks[0].setChecked(info.isNhacNen);
		checks[1].setChecked(info.isAmThanh);
		checks[2].setChecked(info.isNhanLoiMoiChoi);
		checks[3].setChecked(info.isTuDongSS);
		// Cleared before the dialog shows, so every change the user makes is saved.
		isUpdating = false;
		super.onShow();
	}

	private void save(int index, boolean on) {
		BaseInfo info = BaseInfo.gI();
		switch (index) {
			case 0:
				info.isNhacNen = on;
				mainGame.myPref.putNhacnen(on);
				// The flag is set before startBkgAudio runs, both when the music is turned on and
				// when it is turned off.
				info.startBkgAudio();
				break;
			case 1:
				info.isAmThanh = on;
				mainGame.myPref.putAmthanh(on);
				break;
			case 2:
				info.isNhanLoiMoiChoi = on;
				mainGame.myPref.putNhanloimoi(on);
				break;
			// Index 3, auto-ready, is handled here.
			default:
				info.isTuDongSS = on;
				mainGame.myPref.putTuDongSS(on);
				break;
		}
	}
}
