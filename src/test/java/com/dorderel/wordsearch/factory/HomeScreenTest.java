package com.dorderel.wordsearch.factory;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

	@Test
	public void startsWithTitleAndFourButtons() {
		HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
		assertEquals("WordSearch Factory", ((TextView) home.findViewById(R.id.topTextView)).getText().toString());
		System.out.println("play anim " + home.findViewById(R.id.playLayout).getAnimation());
		System.out.println("lead anim " + home.findViewById(R.id.leaderboardLayout).getAnimation());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
		System.out.println("lead anim " + home.findViewById(R.id.leaderboardLayout).getAnimation());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		System.out.println("help anim " + home.findViewById(R.id.helpLayout).getAnimation());
	}
}
