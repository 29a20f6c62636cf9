/*
 * Wraps a GroupTaiXiu as this dialog's content and forwards each game event (bet countdown, wait
 * countdown, result, info refresh, accepted bet) to it, casting groupDialog each time.
 */
package com.game.jokervip.dialog.minigame.taixiu;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.jokervip.MainGame;
import com.game.jokervip.dialog.BaseDialog;

public class DialogTaiXiu extends BaseDialog
{
	public DialogTaiXiu(Window.WindowStyle windowStyle,MainGame mainGame)
	{
		super(windowStyle, mainGame);
		// Centres the group in the dialog, then lifts it 50 units above centre.
		groupDialog.setPosition(getWidth()/2-groupDialog.getWidth()/2, getHeight()/2-groupDialog.getHeight()/2+50);
	}

	@Override
	public void initGroup()
	{
		// Every forwarding method below casts groupDialog to GroupTaiXiu, so it relies on this
		// being the group created here.
		groupDialog = new GroupTaiXiu(mainGame,this);
	}
	
	public TaiXiuInfo getTXInfo()
	{
		return ((GroupTaiXiu)groupDialog).info;
	}
	
	public void startMiniGame(int timeRise)
	{
		((GroupTaiXiu) groupDialog).startMiniGame(timeRise);
	}
	
	public void onWait(int timeWait)
	{
		((GroupTaiXiu) groupDialog).onWait(timeWait);
	}
	
	public void onFinishGame(byte face1, byte face2, byte face3,int tongTai, int tongXiu,int playersTai, int playersXiu)
	{
		((GroupTaiXiu) groupDialog).onFinishGame(face1, face2, face3, tongTai, tongXiu, playersTai, playersXiu);
	}
	public void onInfo(TaiXiuInfo info)
	{
		((GroupTaiXiu) groupDialog).onInfo(info);
	}
	public void OnRaise(byte typeTX, int money, int moneyPlayer) {
		((GroupTaiXiu) groupDialog).OnRaise(typeTX, money, moneyPlayer);
	}
}
