/*
 * Keeps messages in one SQLite table behind a singleton helper. saveMessage adds a row,
 * updateMessage flips its read flag, deleteMessage removes it by id, and loadMessages reads every
 * row back into MessageInfo objects. Every method is synchronized on the one instance, so calls
 * from several threads take turns on the same database.
 */
package com.dorlarix.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorlarix.bean.MessageInfo;

import java.util.ArrayList;

/**
 * The push messages shown in the letter list, in their own database: title, url and time as the
 * push gave them, and whether the message has been read.
 */
public final class MessageDatabase extends SQLiteOpenHelper {
	private static MessageDatabase instance;

	private MessageDatabase(Context context) {
		// Version 1 of message.db; onCreate runs only when the file does not exist yet.
		super(context, "message.db", null, 1);
	}

	public static synchronized MessageDatabase getInstance(Context context) {
		if (instance == null) {
			// The application context keeps the singleton from holding an activity alive.
			instance = new MessageDatabase(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// read holds 0 or 1 and starts at 0; autoincrement ids only grow, which is what makes
		// ordering by id newest first.
		db.execSQL("create table message(id integer primary key autoincrement,title text,url text,time text,read integer default 0)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** Newest first; null when there is no message. */
	public synchronized ArrayList<MessageInfo> loadMessages() {
		Cursor cursor = getReadableDatabase().query("message", null, null, null, null, null, "id desc");
		ArrayList<MessageInfo> messages = new ArrayList<MessageInfo>();
		while (cursor.moveToNext()) {
			MessageInfo info = new MessageInfo();
			info.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
			info.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
			info.setUrl(cursor.getString(cursor.getColumnIndexOrThrow("url")));
			info.setTime(cursor.getString(cursor.getColumnIndexOrThrow("time")));
			// Only a stored 1 counts as read.
			info.setRead(cursor.getInt(cursor.getColumnIndexOrThrow("read")) == 1);
			messages.add(info);
		}
		cursor.close();
		return messages.isEmpty() ? null : messages;
	}

	/**
	 * The info's own id is not written; SQLite assigns the next one, so the object keeps its old
	 * id and a later update or delete needs the row loaded again.
	 */
	public synchronized void saveMessage(MessageInfo info) {
		ContentValues values = new ContentValues();
		values.put("title", info.getTitle());
		values.put("url", info.getUrl());
		values.put("time", info.getTime());
		values.put("read", info.isRead() ? 1 : 0);
		getWritableDatabase().insert("message", null, values);
	}

	/** Marks the message read. */
	public synchronized void updateMessage(MessageInfo info) {
		ContentValues values = new ContentValues();
		values.put("read", 1);
		// Only read is set, to 1, whatever info.isRead says; an id with no row changes nothing.
		getWritableDatabase().update("message", values, "id=?", new String[] { String.valueOf(info.getId()) });
	}

	public synchronized void deleteMessage(long id) {
		getWritableDatabase().delete("message", "id=?", new String[] { String.valueOf(id) });
	}
}
