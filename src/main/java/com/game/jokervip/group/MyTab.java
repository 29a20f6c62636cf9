package com.game.jokervip.group;

import com.game.jokervip.manager.ResourceManager;
import com.game.jokervip.utils.MyButton;

/**
 * Tab strip over existing buttons: it highlights one of them and lays the visible ones out side
 * by side. It is not an actor; the buttons stay where their owner added them.
 */
public class MyTab {
	private final MyButton[] tabs;
	private float wTab;

	public MyTab(MyButton... tabs) {
		this.tabs = tabs;
	}

	/** Total width shared by the visible tabs. */
	public void setWTab(float wTab) {
		this.wTab = wTab;
	}

	/** Highlights tab index ("button4", the others "button1", as GroupHuongDan does); any other index clears the highlight. */
	public void setFocus(int index) {
		for (int i = 0; i < tabs.length; i++)
			tabs[i].image.setDrawable(ResourceManager.shared().skinMain.getDrawable(i == index ? "button4" : "button1"));
	}

	/** Lays the visible tabs out left to right from (x, y), 1 unit apart, sharing wTab. */
	public void init(float x, float y) {
		int n = 0;
		for (MyButton tab : tabs)
			if (tab.isVisible())
				n++;
		if (n == 0)
			return;
		float w = wTab > 0 ? (wTab - (n - 1)) / n : tabs[0].getWidth();
		for (MyButton tab : tabs) {
			if (!tab.isVisible())
				continue;
			tab.setBounds(x, y, w, tab.getHeight());
			x += w + 1;
		}
	}
}
