/*
 * Builds the context menu for the letter list with a single "删除" (delete) item. The item has group
 * 0, id 0 and order 0, and any view gets the same menu.
 */
package com.dorlarix.activity;

import android.view.ContextMenu;
import android.view.View;

final class LetterContextMenuListener
	implements android.view.View.OnCreateContextMenuListener
{

	public final void onCreateContextMenu(ContextMenu contextmenu, View view, android.view.ContextMenu.ContextMenuInfo contextmenuinfo)
	{
		contextmenu.add(0, 0, 0, "删除");
	}

	LetterContextMenuListener(LetterActivity letteractivity)
	{
		super();
		activity = letteractivity;
	}

	final LetterActivity activity;
}
