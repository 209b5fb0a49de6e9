/*
 * Runs MainActivity on the Phone harness from the menu and checks what it starts and logs. An
 * unknown like id must start nothing and log no button press to gaTracker. A score share with a
 * null picture must, once list row 1 is picked, send plain text with no stream.
 */
package com.peltanor.bird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.peltanor.device.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void unknownLikeItemOpensAndTracksNothing() {
		Phone phone = JobsTest.menu();
		phone.app.LikeItemClicked(99L);
		// frames always runs at least one frame, so started intents reach phone.started before the
		// check.
		phone.frames(0.1f);
		assertTrue(phone.started.isEmpty());
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("gaTracker")) {
			assertFalse(item.msg, item.msg.contains("button pressed"));
		}
	}

	@Test
	public void shareWithoutPictureSendsText() {
		Phone phone = JobsTest.menu();
		phone.app.ShareScore(null);
		phone.frames(0.5f);
		phone.pick(1);
		Intent share = phone.started.get(0);
		assertEquals("text/plain", share.getType());
		assertFalse(share.hasExtra(Intent.EXTRA_STREAM));
		assertEquals(phone.app.getString(R.string.Share_Msg), share.getStringExtra(Intent.EXTRA_TEXT));
	}
}
