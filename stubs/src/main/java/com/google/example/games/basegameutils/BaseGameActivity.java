// Stand-in for the games services' sign-in base activity, which no registry here serves: a
// user-initiated sign-in succeeds on the main thread's next turn, as the real one answers later.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class BaseGameActivity extends Activity {

	private final Object apiClient = new Object();
	private boolean signedIn = false;

	public boolean isSignedIn() {
		return signedIn;
	}

	public void beginUserInitiatedSignIn() {
		new Handler(Looper.getMainLooper()).post(() -> {
			signedIn = true;
			onSignInSucceeded();
		});
	}

	public Object getApiClient() {
		return apiClient;
	}

	public abstract void onSignInFailed();

	public abstract void onSignInSucceeded();
}
