// Stand-in for the games services' leaderboards, which no registry here serves: it keeps the last
// score submitted for each leaderboard, and its leaderboard intent carries the leaderboard's id.
package com.google.android.gms.games;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class Games {

	public static class Leaderboards {

		public static final Map<String, Long> submittedScores = new HashMap<String, Long>();

		public static void submitScore(Object apiClient, String leaderboardId, long score) {
			submittedScores.put(leaderboardId, score);
		}

		public static Intent getLeaderboardIntent(Object apiClient, String leaderboardId) {
			return new Intent("games.SHOW_LEADERBOARD").putExtra("leaderboardId", leaderboardId);
		}
	}
}
