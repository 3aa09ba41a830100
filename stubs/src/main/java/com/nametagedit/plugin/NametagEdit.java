// Stand-in for the NametagEdit plugin: hands out its API, which the server running it sets.
package com.nametagedit.plugin;

import com.nametagedit.plugin.api.INametagApi;

public class NametagEdit {

	private static INametagApi api;

	public static INametagApi getApi() {
		return api;
	}

	public static void setApi(INametagApi nametagApi) {
		api = nametagApi;
	}
}
