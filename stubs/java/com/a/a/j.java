// Stand-in for the JSON library the app carries under the obfuscated name com.a.a (not the real library): hands on to Gson.
package com.a.a;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class j {
	private final Gson gson = new Gson();

	public <T> T a(String json, Class<T> type) {
		try {
			return gson.fromJson(json, type);
		} catch (JsonParseException e) {
			throw new ab(e);
		}
	}

	public String a(Object src) {
		return gson.toJson(src);
	}
}
