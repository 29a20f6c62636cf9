/*
 * A modal, unmovable, world-sized frame that centres the body group its subclass builds. onShow
 * adds it to the dialog stage and animates the group in, and act removes the frame once the
 * group's hide has cleared isShowing.
 */
package com.game.jokervip.dialog;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.jokervip.MainGame;

/**
 * A modal screen-sized window on the dialog stage that holds one BaseGroup, centred. It leaves
 * the stage once its group's hide has finished.
 */
public abstract class BaseDialog extends Dialog {
	public MainGame mainGame;
	public BaseGroup groupDialog;
	public boolean isShowing;

	public BaseDialog(Window.WindowStyle windowStyle, MainGame mainGame) {
		super("", windowStyle);
		this.mainGame = mainGame;
		setMovable(false);
		setSize(MainGame._WIDGTH, MainGame._HEIGHT);
		// Runs from this constructor, before the subclass's own field initialisers, and must set
		// groupDialog, which the next line centres.
		initGroup();
		groupDialog.setPosition(getWidth() / 2 - groupDialog.getWidth() / 2, getHeight() / 2 - groupDialog.getHeight() / 2);
		addActor(groupDialog);
	}

	public abstract void initGroup();

	public void onShow() {
		Stage stage = mainGame.mainScreen.stageDialog;
		if (getStage() != stage)
			stage.addActor(this);
		toFront();
		isShowing = true;
		groupDialog.show();
	}

	public void onHide() {
		if (isShowing)
			groupDialog.hide();
	}

	@Override
	public void hide() {
		onHide();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (!isShowing)
			remove();
	}
}
