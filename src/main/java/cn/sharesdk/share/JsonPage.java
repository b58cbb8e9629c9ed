/*
 * Shows a nested map of HashMap and ArrayList values as indented JSON-like text on a page. Call
 * setData before the page is created. onCreate sets up the title bar and starts a background
 * thread that formats the map into a string. The thread then posts the string through UIHandler,
 * and handleMessage puts it into the TextView on the UI thread. The page's copy of the map is
 * released once formatting ends.
 */
package cn.sharesdk.share;

import com.melrezo.android.R;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.sharesdk.framework.FakeActivity;
import cn.sharesdk.framework.TitleLayout;
import cn.sharesdk.framework.utils.UIHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class JsonPage extends FakeActivity implements Handler.Callback, View.OnClickListener {
	private String title;
	/**
	 * Set by setData and read once by the formatting thread, which then sets it to null.
	 */
	HashMap<String, Object> bigData;
	private TitleLayout llTitle;
	private TextView tvJson;

	public void setData(String title, HashMap<String, Object> bigData) {
		this.title = title;
		this.bigData = bigData;
	}

	public void onCreate() {
		activity.setContentView(R.layout.page_show_user_info);
		llTitle = (TitleLayout) activity.findViewById(R.id.llTitle);

		llTitle.getBtnBack().setOnClickListener(this);
		// A null or empty title falls back to the app name.
		if (TextUtils.isEmpty(title))
			llTitle.getTvTitle().setText(R.string.app_name);
		else
			llTitle.getTvTitle().setText(title);

		tvJson = (TextView) activity.findViewById(R.id.tvJson);

		// Formatting runs off the UI thread, and the view is only touched later in handleMessage.
		// A large map therefore does not block the page from appearing.
		new Thread() {
			public void run() {
				Message msg = new Message();
				msg.obj = format("", bigData);
				// Releases the map once the text is built, since only the string is needed from
				// here on.
				bigData = null;
				UIHandler.sendMessage(msg, JsonPage.this);
			}
		}
		.start();
	}

	public void onClick(View v) {
		if (v.equals(llTitle.getBtnBack()))
			finish();
	}

	public boolean handleMessage(Message msg) {
		// A null result shows as empty text, and returning false leaves the message for other
		// handling.
		tvJson.setText(msg.obj == null ? "" : (String) msg.obj);
		return false;
	}

	/**
	 * Builds an object with one entry per line, indented one tab deeper than layer. Keys and
	 * String values are wrapped in quotes as they are. Other non-container values are appended
	 * through StringBuffer.append(Object), so a null value prints as null.
	 */
	private String format(String layer, HashMap<String, Object> bigData) {
		StringBuffer sb = new StringBuffer();
		sb.append("{\n");

		int index = 0;
		String innerLayer = layer + "\t";
		for (Map.Entry<String, Object> data : bigData.entrySet()) {
			// Puts a comma before every entry except the first, so there is never a trailing
			// comma.
			if (index > 0)
				sb.append(",\n");

			sb.append(innerLayer).append('"').append(data.getKey()).append("\":");
			Object dt = data.getValue();
			// Only HashMap and ArrayList recurse; any other Map or List is printed through its
			// toString.
			if ((dt instanceof HashMap))
				sb.append(format(innerLayer, (HashMap) dt));
			else if ((dt instanceof ArrayList))
				sb.append(format(innerLayer, (ArrayList) dt));
			else if ((dt instanceof String))
				sb.append('"').append(dt).append('"');
			else
				sb.append(dt);
			index++;
		}

		// Example: with layer "" and the map {a=1}, the result is {, newline, tab "a":1, newline,
		// }. An empty map gives {, two newlines, }.
		sb.append('\n').append(layer).append('}');
		return sb.toString();
	}

	private String format(String layer, ArrayList<Object> bigData) {
		StringBuffer sb = new StringBuffer();
		sb.append("[\n");

		int index = 0;
		String innerLayer = layer + "\t";
		for (Object dt : bigData) {
			if (index > 0)
				sb.append(",\n");

			sb.append(innerLayer);
			if ((dt instanceof HashMap))
				sb.append(format(innerLayer, (HashMap) dt));
			else if ((dt instanceof ArrayList))
				sb.append(format(innerLayer, (ArrayList) dt));
			else if ((dt instanceof String))
				sb.append('"').append(dt).append('"');
			else
				sb.append(dt);
			index++;
		}

		sb.append('\n').append(layer).append(']');
		return sb.toString();
	}
}
