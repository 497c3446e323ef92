package com.ralvilin.stubserver;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * STAND-IN for Branch's link service, which cannot be had. It keeps in memory the
 * links that the Branch SDK creates (v1/url: the link's data, answered with a new URL), and answers
 * a session open (v1/install, v1/open) whose link_identifier names a click on one of them with that
 * link's data, marked as a clicked link; any other open gets a session with no link. click() is what
 * the service's link page does when a browser opens a link: it hands the app its URI scheme with the
 * click's id. A test hands it each request that the SDK makes through a test-side
 * BranchRemoteInterface.
 */
public class StubBranch {

	private static final String HOST = "https://stand-in.app.link/";

	private final String uriScheme;
	/** Each link's data, by its URL. */
	private final Map<String, JSONObject> links = new HashMap<>();
	/** The link of each click, by the click's id. */
	private final Map<String, String> clicks = new HashMap<>();
	private int lastId;

	/** uriScheme: the app's, as the service's settings hold it. */
	public StubBranch(String uriScheme) {
		this.uriScheme = uriScheme;
	}

	/** Answers a request that the SDK posts to path (such as "v1/url"). */
	public synchronized JSONObject post(String path, JSONObject body) throws JSONException {
		JSONObject answer = new JSONObject();
		switch (path) {
			case "v1/url":
				String url = HOST + ++lastId;
				links.put(url, body.getJSONObject("data"));
				return answer.put("url", url);
			case "v1/install":
			case "v1/open":
				String link = clicks.get(body.optString("link_identifier"));
				JSONObject data = link == null ? new JSONObject() : new JSONObject(links.get(link).toString()).put("~referring_link", link);
				data.put("+clicked_branch_link", link != null).put("+is_first_session", path.equals("v1/install"));
				String user = body.optString("randomized_bundle_token", String.valueOf(++lastId));
				// the user's own link, which the SDK keeps
				return answer.put("session_id", String.valueOf(++lastId)).put("randomized_bundle_token", user)
						.put("randomized_device_token", body.optString("randomized_device_token", String.valueOf(++lastId)))
						.put("link", HOST + "?%24identity_id=" + user).put("data", data.toString());
			default: // a session's close, events
				return answer;
		}
	}

	/** Opens the link in a browser: the page hands on to the app's URI scheme with the click's id. */
	public synchronized String click(String url) {
		String id = String.valueOf(++lastId);
		clicks.put(id, url);
		return uriScheme + "://open?link_click_id=" + id;
	}
}
