/*
 * Answers the SDK's link and session requests from two in-memory maps: v1/url stores a link's data
 * under a new URL, click records a new click id for a URL, and a later v1/install or v1/open
 * naming that id returns the link's data marked as clicked. One counter numbers the URLs, the
 * clicks, the sessions and the tokens.
 */
package com.ralvilin.stubserver;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * STAND-IN for Branch's link service, which cannot be had. It keeps in memory the
 * links that the Branch SDK creates (v1/url: the link's data, answered with a new URL), and answers
 * a session open (v1/install, v1/open) whose link_identifier names a click on one of them with that
 * link's data, marked as a clicked link; any other open gets a session with no link. A long link,
 * which the SDK writes itself when no short one comes in time, carries its data in its query.
 * click() is what the service's link page does when a browser opens a link: it hands the app its
 * URI scheme with the click's id. A test hands it each request that the SDK makes through a test-side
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
				JSONObject data = link == null ? new JSONObject() : new JSONObject(linkData(link).toString()).put("~referring_link", link);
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

	/** A link's data: as v1/url kept it, or as a long link carries it (its data parameter, base64 of the JSON). */
	private JSONObject linkData(String link) throws JSONException {
		if (links.containsKey(link)) {
			return links.get(link);
		}
		String query = URI.create(link).getRawQuery();
		for (String parameter : query == null ? new String[0] : query.split("&")) {
			if (parameter.startsWith("data=")) {
				String base64 = URLDecoder.decode(parameter.substring("data=".length()), StandardCharsets.UTF_8);
				return new JSONObject(new String(Base64.getDecoder().decode(base64), StandardCharsets.UTF_8));
			}
		}
		return new JSONObject();
	}

	/** Opens the link in a browser: the page hands on to the app's URI scheme with the click's id. */
	public synchronized String click(String url) {
		String id = String.valueOf(++lastId);
		clicks.put(id, url);
		return uriScheme + "://open?link_click_id=" + id;
	}
}
