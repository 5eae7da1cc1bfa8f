/*
 * Drives AdAct and AdBuddiz end to end under Robolectric for each ad type. Every listener call is
 * recorded into one string, and analytics hits are checked through the GAv4 log. A local HTTP
 * server on a free port serves pages, redirects and an icon, and AsyncTasks run on a direct
 * executor so that link fetches finish during the activity start. Ping tests relaunch AdAct as its
 * list callback does, then wait for the dialog, which a background thread shows. Each test begins
 * with a new listener and an empty ping list.
 */
package com.drarerix.rangermob.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.drarerix.rangermob.AdsListener;
import com.drarerix.rangermob.RangerStart;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.common.util.concurrent.MoreExecutors;
import com.ironsource.mobilcore.CallbackResponse;
import com.ironsource.mobilcore.MobileCore;
import com.pingstart.adsdk.AdLoader;
import com.pingstart.adsdk.a.a_2;
import com.purplebrain.adbuddiz.sdk.a_2.a_3;
import com.purplebrain.adbuddiz.sdk.f_2;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts AdAct (and AdBuddiz) as a host app does, with a recording listener; analytics hits are
 * read from the log.
 */
@RunWith(RobolectricTestRunner.class)
public class AdActTest
{
	/**
	 * Each listener call appends "kind:show:param[:message];", so both the order and the count of
	 * events are checked. For example, an Admob open then close gives
	 * "opened:start:;dismissed:start:;".
	 */
	final StringBuilder events = new StringBuilder();
	/**
	 * A ping ad naming this package counts as installed, so buildPingList drops it.
	 */
	final String ownApp = RuntimeEnvironment.getApplication().getPackageName();
	HttpServer server;
	String base;

	@Before
	public void setUp() throws IOException
	{
		RangerStart.adsListener = new AdsListener()
		{
			public void OnOpendListener(String show, String param)
			{
				events.append("opened:" + show + ":" + param + ";");
			}

			public void OnFailedListener(String show, String param, String message)
			{
				events.append("failed:" + show + ":" + param + ":" + message + ";");
			}

			public void OnDismissListener(String show, String param)
			{
				events.append("dismissed:" + show + ":" + param + ";");
			}
		};
		// A direct executor runs each background task on the calling thread instead of a pool.
		ShadowPausedAsyncTask.overrideExecutor(MoreExecutors.directExecutor());
		// pingList is static and outlives each test. Clearing it makes showPing request a list
		// instead of reusing an old one.
		AdAct.setPingList(null);
		// Port 0 lets the system choose a free port, and base is built from the port actually
		// bound.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void tearDown()
	{
		server.stop(0);
	}

	/**
	 * Registers a handler for path that answers with code, an optional Location header and body.
	 * An empty body sends length -1, meaning no body at all, which is what the redirects use.
	 */
	void serve(String path, final int code, final String location, final byte body[])
	{
		server.createContext(path, new HttpHandler()
		{
			public void handle(HttpExchange exchange) throws IOException
			{
				if(location != null)
					exchange.getResponseHeaders().add("Location", location);
				exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
			}
		});
	}

	static Intent intent(String type, String id)
	{
		// Every intent uses show "start" and dev id "dev-1", which is why the expected events read
		// "...:start:...". Tests override ads_show or add extras where they need to.
		return new Intent(RuntimeEnvironment.getApplication(), AdAct.class).putExtra("ads_type", type).putExtra("ads_id", id).putExtra("ads_show", "start").putExtra("dev_id", "dev-1");
	}

	static AdAct start(Intent intent)
	{
		// setup() drives the activity through create, start and resume. The idle then runs
		// whatever was posted to the main looper, such as task results.
		AdAct act = Robolectric.buildActivity(AdAct.class, intent).setup().get();
		idle();
		return act;
	}

	static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void assertHit(String text)
	{
		StringBuilder hits = new StringBuilder();
		// The check matches a substring, so it can name just the action or the whole category,
		// action and label set.
		for(ShadowLog.LogItem item : ShadowLog.getLogsForTag("GAv4"))
			hits.append(item.msg).append('\n');
		assertTrue(hits.toString(), hits.toString().contains(text));
	}

	static void click(String url)
	{
		// Calls the page's WebViewClient directly, as a tapped link would. The idle lets the
		// resolve task route the url.
		shadowOf(AdAct.webView).getWebViewClient().shouldOverrideUrlLoading(AdAct.webView, url);
		idle();
	}

	/** Relaunches AdAct as the ping list callback does, for the ads in the inventory. */
	static AdAct relaunchPing(Object... ads)
	{
		// The first start has show_dialog, so it requests the list. The second start runs the
		// intent the callback launched, which builds the dialog.
		AdLoader.inventory = new ArrayList(Arrays.asList(ads));
		AdAct act = start(intent("ping", "slot-1").putExtra("show_dialog", true));
		return start(shadowOf(act).getNextStartedActivity());
	}

	static AlertDialog awaitDialog() throws InterruptedException
	{
		// The dialog is shown from another thread through runOnUiThread, so this polls up to 250
		// times at 20 ms, about 5 seconds, idling the looper each time.
		for(int i = 0; i < 250 && !AdAct.getDialog().isShowing(); i++)
		{
			Thread.sleep(20);
			idle();
		}
		return AdAct.getDialog();
	}

	static Activity host()
	{
		return Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void admobShowsLoadedInterstitialUntilClosed()
	{
		AdAct act = start(intent("admob", "unit-1"));
		// onAdReady shows the interstitial as soon as it loads, so opening is already reported
		// when start returns.
		assertEquals("opened:start:;", events.toString());
		assertHit("{category=Ads, action=startReceived, label=admob}");
		// Closing the shown interstitial fires onAdClosed, which reports the dismissal and
		// finishes AdAct.
		InterstitialAd.showing.close();
		assertEquals("opened:start:;dismissed:start:;", events.toString());
		assertHit("action=startDismissed");
		assertTrue(act.isFinishing());
	}

	@Test
	public void admobFailureReportsErrorText()
	{
		// An empty ad unit id makes the load fail with the invalid-request code, and its text ends
		// up in the failure message.
		AdAct act = start(intent("admob", ""));
		assertEquals("failed:start::onAdFailedToLoad: Invalid request;", events.toString());
		assertHit("action=startFailed");
		assertTrue(act.isFinishing());
		assertEquals("Internal error", AdAct.getErrorText(AdRequest.ERROR_CODE_INTERNAL_ERROR));
		assertEquals("Network Error", AdAct.getErrorText(AdRequest.ERROR_CODE_NETWORK_ERROR));
		assertEquals("No fill", AdAct.getErrorText(AdRequest.ERROR_CODE_NO_FILL));
		// Any code outside the four known ones gives "Unknown error".
		assertEquals("Unknown error", AdAct.getErrorText(99));
	}

	@Test
	public void smartLinkIsFetchedAndShownByTheRelaunch() throws IOException
	{
		serve("/ad", 200, null, "<p>ad</p>".getBytes("UTF-8"));
		// An http link is fetched first. The page body becomes ads_id of a relaunch, and this
		// activity finishes.
		AdAct act = start(intent("smart", base + "/ad"));
		assertTrue(act.isFinishing());
		assertHit("action=startReceived");
		// Starting the relaunched intent loads the fetched body as HTML in the web view.
		start(shadowOf(act).getNextStartedActivity());
		assertEquals("<p>ad</p>", shadowOf(AdAct.webView).getLastLoadDataWithBaseURL().data);
	}

	@Test
	public void unreachableSmartLinkFails()
	{
		// No handler serves /missing, so the fetch fails, the result is empty and no relaunch
		// starts.
		AdAct act = start(intent("smart", base + "/missing"));
		assertEquals("failed:start::linkShow = empty;", events.toString());
		assertHit("action=startFailed");
		assertNull(shadowOf(act).getNextStartedActivity());
	}

	@Test
	public void webAdClickFollowsRedirectsToTheStore()
	{
		// Two hops: /click redirects by relative path to /store, which redirects to a market link.
		// resolveRedirect stops there because the scheme is no longer http.
		serve("/click", 302, "/store", new byte[0]);
		serve("/store", 302, "market://details?id=com.example.game", new byte[0]);
		AdAct act = start(intent("smart", "<a href='/click'>ad</a>"));
		click(base + "/click");
		// The market url is opened unchanged, and the ad closes with a dismissal.
		assertEquals("market://details?id=com.example.game", shadowOf(act).getNextStartedActivity().getDataString());
		assertEquals("dismissed:start:;", events.toString());
		assertHit("action=startDismissed");
		assertTrue(act.isFinishing());
	}

	@Test
	public void webAdLinksAreRoutedByScheme()
	{
		serve("/page", 200, null, "page".getBytes());
		// The ad is inline HTML, not a link, so no fetch runs.
		AdAct act = start(intent("smart", "ad"));
		// tel: matches no route and is ignored, leaving no event and the activity open.
		click("tel:123");
		click("redirect:127.0.0.1/next");
		assertEquals("http://127.0.0.1/next", shadowOf(AdAct.webView).getLastLoadedUrl());
		assertEquals("", events.toString());
		assertFalse(act.isFinishing());
		// The page answers 200 with no Location, so the link resolves to itself and opens outside
		// with a dismissal.
		click(base + "/page");
		assertEquals(base + "/page", shadowOf(act).getNextStartedActivity().getDataString());
		// close: only closes the ad, adding the second dismissal.
		click("close:");
		assertEquals("dismissed:start:;dismissed:start:;", events.toString());
		assertTrue(act.isFinishing());
	}

	@Test
	public void pingDialogOffersFirstAppNotInstalled() throws Exception
	{
		BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		serve("/icon.png", 200, null, png.toByteArray());
		// The first ad names this app, so it is dropped as installed and the dialog offers the
		// second. Its icon is a 4x4 PNG from the local server.
		AdAct act = relaunchPing(new a_2(5, "Own", "", "", ownApp), new a_2(4, "Game", "New game", base + "/icon.png", "com.example.game"));
		assertHit("action=startReceived");
		AlertDialog dialog = awaitDialog();
		assertEquals("Game", shadowOf(dialog).getTitle());
		// A non-null drawable shows that the loaded icon was set on the dialog.
		assertTrue(((ImageView)dialog.findViewById(android.R.id.icon)).getDrawable() != null);
		// Install opens the store page for the ad's package, hides the ad and clears the static
		// list.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("market://details?id=com.example.game", shadowOf(act).getNextStartedActivity().getDataString());
		assertEquals("dismissed:start:;", events.toString());
		assertHit("action=startClicked");
		assertNull(AdAct.getPingList());
		assertTrue(act.isFinishing());
	}

	@Test
	public void pingDialogCancelAndEmptyList() throws Exception
	{
		// An empty icon url skips loading, yet the dialog is still shown.
		AdAct act = relaunchPing(new a_2(4, "Game", "New game", "", "com.example.game"));
		// Cancel reports a dismissal without tracking and clears the list.
		awaitDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals("dismissed:start:;", events.toString());
		assertNull(AdAct.getPingList());
		assertTrue(act.isFinishing());
		// When every ad is installed the kept list is empty, so the relaunch clears it and
		// finishes without a dialog.
		act = relaunchPing(new a_2(5, "Own", "", "", ownApp));
		assertNull(AdAct.getPingList());
		assertTrue(act.isFinishing());
	}

	@Test
	public void pingInterstitialTapIsTracked()
	{
		AdLoader.inventory = new ArrayList(Arrays.asList(new a_2(4, "Game", "", "", "com.example.game")));
		// Without show_dialog, AdAct finishes right after asking the SDK for its interstitial.
		AdAct act = start(intent("ping", "slot-1"));
		assertTrue(act.isFinishing());
		// A tap is tracked as a click, but the host listener hears nothing.
		AdLoader.showing.tap();
		assertHit("action=startClicked");
		assertEquals("", events.toString());
	}

	@Test
	public void pingErrors()
	{
		// With no ads, both ping paths fail. The interstitial path only tracks the failure, while
		// the list path also reports "onError".
		AdLoader.inventory = new ArrayList();
		start(intent("ping", "slot-1"));
		assertHit("action=startFailed");
		assertEquals("", events.toString());
		start(intent("ping", "slot-1").putExtra("show_dialog", true));
		assertEquals("failed:start::onError;", events.toString());
	}

	@Test
	public void mobilecoreOfferWallOpenUntilBack()
	{
		// The offer wall keeps AdAct open until it is left. BACK then reports a dismissal and
		// finishes.
		AdAct act = start(intent("mobilecore", ""));
		assertFalse(act.isFinishing());
		MobileCore.leaveOfferWall(CallbackResponse.TYPE.OFFERWALL_BACK);
		assertEquals("dismissed:start:;", events.toString());
		assertHit("action=startDismissed");
		assertTrue(act.isFinishing());
	}

	@Test
	public void offerWallResults()
	{
		// Type "none" matches no branch, so AdAct just finishes. Here it only serves as the
		// activity for calling the callback directly.
		AdAct act = start(intent("none", ""));
		for(CallbackResponse.TYPE type : CallbackResponse.TYPE.values())
			new AdAct.OfferWallCallback(act).onConfirmation(type);
		// The expected events follow the declaration order of TYPE.values(). Results other than
		// the five named ones add nothing.
		assertEquals("opened:start:;failed:start::OFFERWALL_NO_CONNECTION;failed:start::OFFERWALL_SHOW_ERROR;dismissed:start:;dismissed:start:;", events.toString());
	}

	@Test
	public void adBuddizFromAdAct()
	{
		// Started from AdAct, AdBuddiz opens its ad, AdAct finishes and the opening is reported
		// with an empty param.
		AdAct act = start(intent("adbuddiz", "key-1"));
		assertTrue(act.isFinishing());
		assertEquals("opened:start:;", events.toString());
		assertHit("action=startOpened");
	}

	@Test
	public void adBuddizInterstitialReportsEachEvent()
	{
		Activity host = host();
		// The param and ga_id extras are passed through. The listener gets "p1", and the hit goes
		// to the "UA-1" property under this app's name.
		AdBuddiz ads = new AdBuddiz(intent("adbuddiz", "key-1").putExtra("ads_show", "inters").putExtra("param", "p1").putExtra("ga_id", "UA-1"));
		ads.loadAds(host);
		idle();
		// A click alone reports nothing. Hiding the ad and then a back press each report a
		// dismissal.
		com.purplebrain.adbuddiz.sdk.a_2.delegate.didClick();
		com.purplebrain.adbuddiz.sdk.a_2.delegate.didHideAd();
		ads.onBackPressed(host);
		assertEquals("opened:inters:p1;dismissed:inters:p1;dismissed:inters:p1;", events.toString());
		assertHit("UA-1 app=" + ownApp + " {category=Ads, action=intersOpened");
		// For an inters show, the host activity stays open.
		assertFalse(host.isFinishing());
	}

	@Test
	public void adBuddizShowRules()
	{
		Activity host = host();
		// "banner" is not an interstitial show, so nothing is loaded or reported.
		new AdBuddiz(intent("adbuddiz", "key-1").putExtra("ads_show", "banner")).loadAds(host);
		idle();
		assertEquals("", events.toString());
		// An exit show with no key fails with MISSING_PUBLISHER_KEY and, because it is an exit,
		// closes the host.
		new AdBuddiz(intent("adbuddiz", "").putExtra("ads_show", "exit")).loadAds(host);
		idle();
		assertEquals("failed:exit::MISSING_PUBLISHER_KEY;", events.toString());
		assertTrue(host.isFinishing());
	}

	@Test
	public void adBuddizVideoWatchedOrLeft()
	{
		new AdBuddiz(intent("adbuddiz", "key-1").putExtra("param", "p1")).loadVideoAds(host());
		idle();
		// Watching to the end and leaving early together yield one opened and one dismissed
		// report, plus Received and Ended hits under the Video category.
		a_3.delegate.didComplete();
		a_3.delegate.didNotComplete();
		assertEquals("opened:start:p1;dismissed:start:p1;", events.toString());
		assertHit("{category=Video, action=startReceived");
		assertHit("{category=Video, action=startEnded");
	}

	@Test
	public void adBuddizVideoErrorsReportedButFetchingAndOnScreen()
	{
		new AdBuddiz(intent("adbuddiz", "")).loadVideoAds(host());
		idle();
		// Only the missing-key failure reaches the listener. FETCHING_AD and
		// AD_IS_ALREADY_ON_SCREEN are not reported.
		a_3.delegate.didFail(f_2.FETCHING_AD);
		a_3.delegate.didFail(f_2.AD_IS_ALREADY_ON_SCREEN);
		assertEquals("failed:start::MISSING_PUBLISHER_KEY;", events.toString());
	}
}
