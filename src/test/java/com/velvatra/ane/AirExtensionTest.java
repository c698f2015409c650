/*
 * Drives the extension through AirHost under Robolectric and checks the status events that each
 * function call dispatches. Init reads the onlineconfig.isOpen system property, which each test
 * sets or clears before the call. The static AirXiXiGameContext.airContext is nulled before each
 * test, so the tests expect events dispatched before any function call to be dropped.
 */
package com.velvatra.ane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.velvatra.func.XiXiGamePayFunction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AirExtensionTest {

	private static final String IS_OPEN = "onlineconfig.isOpen";

	private AirHost host;

	@Before
	public void setUp() {
		// A fresh start of the runtime: no function has been called yet.
		AirXiXiGameContext.airContext = null;
		host = new AirHost(Robolectric.buildActivity(Activity.class).setup().get());
	}

	@After
	public void tearDown() {
		// Clearing the property keeps one test's switch value from leaking into the next.
		System.clearProperty(IS_OPEN);
	}

	private void init(String isOpen) {
		if (isOpen == null) {
			System.clearProperty(IS_OPEN);
		} else {
			System.setProperty(IS_OPEN, isOpen);
		}
		host.call("XiXiGameInitFunction", "appId", "appSecret", false);
	}

	@Test
	public void initDispatchesTheOnlineSwitchOnlyForOneOrZero() {
		init("1");
		init("0");
		init("2");
		init(null);
		// Only "1" and "0" produce an event, as true and false; "2" and a missing property
		// dispatch nothing.
		assertEquals(Arrays.asList("XIXIGAME_INIT_SUCCESS true", "XIXIGAME_INIT_SUCCESS false"),
				host.events);
	}

	@Test
	public void initWithFewerThanThreeArgsDoesNothing() {
		System.setProperty(IS_OPEN, "1");
		// Two arguments instead of three: the call returns null and dispatches nothing, even with
		// the switch set.
		assertNull(host.call("XiXiGameInitFunction", "appId", "appSecret"));
		assertEquals(Collections.emptyList(), host.events);
	}

	@Test
	public void payAfterInitShowsTheAdAndBackClosesIt() {
		init(null);
		// After init, the pay call is expected to report the ad shown, and the back press to
		// report it closed, in that order.
		host.call("XiXiGamePayFunction", "sid", "role", "pname");
		((XiXiGamePayFunction) host.functions.get("XiXiGamePayFunction")).onBackPressed();
		assertEquals(Arrays.asList("XIXIGAME_PAY_SUCCESS Show Successful",
				"XIXIGAME_PAY_SUCCESS Closed Suceessful"), host.events);
	}

	@Test
	public void payBeforeInitFails() {
		// Without init first, the pay call dispatches only the failure level.
		host.call("XiXiGamePayFunction", "sid", "role", "pname");
		assertEquals(Arrays.asList("XIXIGAME_PAY_SUCCESS Show Failed"), host.events);
	}

	@Test
	public void eventsBeforeAnyCallAreDropped() {
		// Dispatched before any function has run, so this event is lost; after the active call,
		// later events reach the host.
		AirXiXiGameContext.dispatchEvent("EARLY", "dropped");
		host.call("XiXiGameActiveFunction");
		AirXiXiGameContext.dispatchEvent("LATER", "kept");
		assertEquals(Arrays.asList("LATER kept"), host.events);
	}
}
