/*
 * Tests the launcher's first screen. The manifest must start Splash, which loads a fixed developer
 * page in its WebView with a banner at top and bottom, and the page's load state drives the
 * Continue button. launch resolves the launch intent through the package manager rather than
 * naming Splash, so a manifest that starts another activity fails the cast. The screen's own
 * WebViewClient is called by hand to act out page start, finish and error. Links open in an
 * outside viewer, with no network the page is never requested, and Back walks the WebView history
 * before closing.
 */
package com.FenteTro.ghost.camera.photo.maker.camera.prank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
	/**
	 * The page the screen loads, and also the one any tapped link sends outside.
	 */
	static final String DEVELOPER_PAGE = "https://play.google.com/store/apps/developer?id=Sample+Developer";

	/** Starts the app as a launcher does: the manifest's MAIN/LAUNCHER activity. */
	static Splash launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> start = Class.forName(launcher.getComponent().getClassName())
				.asSubclass(Activity.class);
		// The cast fails if the launcher activity is not Splash.
		return (Splash) Robolectric.buildActivity(start, launcher).setup().get();
	}

	@Test
	public void launcherOpensSplashWhichAsksForTheDeveloperPage() throws Exception {
		Splash splash = launch();
		WebView web = splash.findViewById(R.id.webView1);
		assertEquals(DEVELOPER_PAGE, shadowOf(web).getLastLoadedUrl());
		assertTrue(((ViewGroup) splash.findViewById(R.id.adTop)).getChildAt(0) instanceof AdView);
		assertTrue(((ViewGroup) splash.findViewById(R.id.adBottom)).getChildAt(0) instanceof AdView);
	}

	@Test
	public void pageLoadingDisablesContinueUntilThePageHasLoaded() throws Exception {
		Splash splash = launch();
		WebView web = splash.findViewById(R.id.webView1);
		WebViewClient client = shadowOf(web).getWebViewClient();
		View loading = splash.findViewById(R.id.textView1);
		View progress = splash.findViewById(R.id.progressBar1);
		View button = splash.findViewById(R.id.button1);

		// Page start shows the loading text and bar and disables Continue.
		client.onPageStarted(web, DEVELOPER_PAGE, null);
		assertEquals(View.VISIBLE, loading.getVisibility());
		assertEquals(View.VISIBLE, progress.getVisibility());
		assertFalse(button.isEnabled());

		// Page finish hides both and enables Continue.
		client.onPageFinished(web, DEVELOPER_PAGE);
		assertEquals(View.INVISIBLE, loading.getVisibility());
		assertEquals(View.INVISIBLE, progress.getVisibility());
		assertTrue(button.isEnabled());

		// An error puts the screen back into the loading state, leaving Continue disabled.
		client.onReceivedError(web, -2, "unreachable", DEVELOPER_PAGE);
		assertEquals(View.VISIBLE, loading.getVisibility());
		assertEquals(View.VISIBLE, progress.getVisibility());
		assertFalse(button.isEnabled());
	}

	@Test
	public void continueOpensTheGhostGrid() throws Exception {
		Splash splash = launch();
		splash.findViewById(R.id.button1).performClick();
		assertEquals(ListItem.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void offlineAsksForNoPageAndLeavesContinueUsable() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The network must be gone before launch, because the screen checks it while it is
		// created.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		Splash splash = launch();
		assertEquals("Network Connection failed,Try again.", ShadowToast.getTextOfLatestToast());
		// No URL was requested offline.
		assertNull(shadowOf((WebView) splash.findViewById(R.id.webView1)).getLastLoadedUrl());
		assertTrue(splash.findViewById(R.id.button1).isEnabled());
	}

	@Test
	public void linkTapAsksAnOutsideViewerForTheDeveloperPage() throws Exception {
		Splash splash = launch();
		WebView web = splash.findViewById(R.id.webView1);
		// Whatever link is tapped, the viewer is sent the developer page, not the tapped URL.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.org/other");
		Intent view = shadowOf(splash).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(DEVELOPER_PAGE, view.getDataString());
	}

	@Test
	public void backStepsThroughTheWebHistoryThenCloses() throws Exception {
		Splash splash = launch();
		WebView web = splash.findViewById(R.id.webView1);
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

		// While the WebView has history, Back is consumed and steps back one page without closing
		// the screen.
		shadowOf(web).setCanGoBack(true);
		assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		assertFalse(splash.isFinishing());

		shadowOf(web).setCanGoBack(false);
		// With no history left, Back is still consumed and finishes the screen.
		assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertTrue(splash.isFinishing());
	}
}
