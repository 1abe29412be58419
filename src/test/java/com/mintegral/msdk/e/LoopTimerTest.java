/*
 * Checks the round-based loader of reward-ad units on Robolectric's paused main looper. Each test
 * starts a timer with an interval, adds normal and reserved units, moves the clock with advance,
 * and reads which loaders were built from loadedUnits. Loaders of class d are mocked as they are
 * constructed, so a load never answers by itself. answerNewest plays the failure callback the
 * timer registered, and that is what lets the timer start the next unit. Added units are also kept
 * in the SQLite-backed store r, which the setup empties first.
 */
package com.mintegral.msdk.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyLong;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doThrow;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.mintegral.msdk.base.db.f;
import com.mintegral.msdk.base.db.i;
import com.mintegral.msdk.base.db.r;
import com.mintegral.msdk.base.entity.j;
import com.mintegral.msdk.reward.a.b;
import com.mintegral.msdk.reward.a.d;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.mockito.MockedConstruction;
import org.mockito.MockedStatic;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoopTimerTest {
    /**
     * Round period in milliseconds; advancing the looper by exactly this much makes a round come
     * due.
     */
    private static final long INTERVAL = 1000;
    /**
     * Unit ids in the order their loaders were constructed, filled by watchLoads; a fresh list for
     * each test.
     */
    private final List<String> loadedUnits = new ArrayList<>();
    private Context context;

    @Before
    public void handTheSdkItsContextAndEmptyTheStore() {
        context = RuntimeEnvironment.getApplication();
        com.mintegral.msdk.base.controller.a.c().a(context);
        r store = r.a(i.a(context));
        for (int type : new int[] {94, 287}) {
            // Each stored unit of the two types is deleted by its unit id, so every test starts
            // with an empty store; type 94 holds units added as normal, as the third test reads
            // back.
            store.a(type).forEach(unit -> store.a(unit.a()));
        }
    }

    /** Records each load; the load of unit "unstartable" throws as it starts. */
    private MockedConstruction<d> watchLoads() {
        // Every d built inside the caller's try block is replaced by a mock; constructor argument
        // 2 is the unit id, which is recorded before anything else happens.
        return mockConstruction(d.class, (load, construction) -> {
            loadedUnits.add((String) construction.arguments().get(2));
            if ("unstartable".equals(construction.arguments().get(2))) {
                // Only the start call with exactly (1, 8000, false) throws, so the third test can
                // check that a throwing start does not halt the round.
                doThrow(new IllegalStateException("no load")).when(load).a(1, 8000, false);
            }
        });
    }

    private static void advance(long millis) {
        // idleFor runs every main-looper task due within the given time; advance(0) runs only
        // tasks already due, such as ones just posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The newest load answers that it failed, as the ad server does when it has no ad. */
    private static void answerNewest(MockedConstruction<d> loads) {
        // The newest loader is the one the timer is waiting on, since loads run one at a time.
        d load = loads.constructed().get(loads.constructed().size() - 1);
        ArgumentCaptor<b> listener = ArgumentCaptor.forClass(b.class);
        // Captures the listener the timer handed to that loader; verify fails if the timer set
        // none.
        verify(load).a(listener.capture());
        // The id given does not match the loaded unit's id, and the timer still moves on, so it
        // does not check the id.
        listener.getValue().b("unit");
        // Runs whatever the failure callback posted, such as the start of the next load.
        advance(0);
    }

    private static LoopTimer newLoopTimer() throws Exception {
        Constructor<LoopTimer> constructor = LoopTimer.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        // A private constructor reached by reflection gives a timer that shares no queue with the
        // singleton used in the first test.
        return constructor.newInstance();
    }

    @Test
    public void loadsNormalThenReservedUnitsOneAtATimeAndLaterUnitsNextRound() {
        LoopTimer loop = LoopTimer.SingletonHolder.instance;
        try (MockedConstruction<d> loads = watchLoads()) {
            loop.start(INTERVAL);
            loop.addNormal("p1", "n1");
            loop.addNormal("p1", "n2");
            loop.addReserved("p2", "r1");
            // With a 1000 ms interval, 999 ms loads nothing; the next 1 ms brings the first round
            // and its first load, n1.
            advance(INTERVAL - 1);
            assertEquals(List.of(), loadedUnits);
            advance(1);
            assertEquals(List.of("n1"), loadedUnits);
            // n2 is built only once n1 answers, and the reserved r1 only once the last normal unit
            // answers.
            answerNewest(loads);
            assertEquals(List.of("n1", "n2"), loadedUnits);
            answerNewest(loads);
            assertEquals(List.of("n1", "n2", "r1"), loadedUnits);
            // Loader 1 (n2) is flagged false and loader 2 (r1) true, so the flag marks reserved
            // units.
            verify(loads.constructed().get(1)).a(false);
            verify(loads.constructed().get(2)).a(true);
            answerNewest(loads);

            // A unit added between rounds joins the end of the normal list: the next round loads
            // n1, n2, then n3, and r1 would follow only after a third answer.
            loop.addNormal("p1", "n3");
            advance(INTERVAL);
            answerNewest(loads);
            answerNewest(loads);
            assertEquals(List.of("n1", "n2", "r1", "n1", "n2", "n3"), loadedUnits);
        }
    }

    @Test
    public void restartedLoopLoadsEachStoredUnitOnceARound() throws Exception {
        LoopTimer before = newLoopTimer();
        // So long an interval means no round of this timer comes due during the test; its adds
        // only fill the store.
        before.start(Long.MAX_VALUE / 2);
        before.addNormal("p1", "stored-normal");
        before.addNormal("p1", "stored-normal");
        before.addReserved("p2", "stored-reserved");

        // A second timer stands for a restart: it reads the stored units, and adding stored-normal
        // again still yields one load of it and one of stored-reserved in the round.
        LoopTimer after = newLoopTimer();
        try (MockedConstruction<d> loads = watchLoads()) {
            after.start(INTERVAL);
            after.addNormal("p1", "stored-normal");
            advance(INTERVAL);
            answerNewest(loads);
            answerNewest(loads);
            assertEquals(List.of("stored-normal", "stored-reserved"), loadedUnits);
        }
    }

    @Test
    public void passesOverEmptyIdsSkipsUnitsTheCacheRefusesAndLoadsWhenTheCheckFails() throws Exception {
        f cache = mock(f.class);
        // Cache answers: 0 and -1 keep a unit from loading, 1 lets it load, and a throw is treated
        // as a load.
        when(cache.a(eq("cached"), anyLong())).thenReturn(0);
        when(cache.a(eq("expired"), anyLong())).thenReturn(-1);
        when(cache.a(eq("broken"), anyLong())).thenThrow(new IllegalStateException("check failed"));
        when(cache.a(eq("unstartable"), anyLong())).thenReturn(1);
        when(cache.a(eq("fresh"), anyLong())).thenReturn(1);
        LoopTimer loop = newLoopTimer();
        try (MockedStatic<f> caches = mockStatic(f.class); MockedConstruction<d> loads = watchLoads()) {
            // Every call to f.a returns the mocked cache, whatever database it is given.
            caches.when(() -> f.a(any())).thenReturn(cache);
            loop.start(INTERVAL);
            for (String unitId : List.of("", "cached", "expired", "unstartable", "broken")) {
                loop.addNormal("p1", unitId);
            }
            loop.addReserved("p2", "fresh");
            advance(INTERVAL);
            // Trace: the empty id is passed over, cached and expired are skipped, unstartable is
            // built but its start throws so the timer goes straight on to broken; one answer for
            // broken then starts fresh.
            answerNewest(loads);
            assertEquals(List.of("unstartable", "broken", "fresh"), loadedUnits);
        }
        List<j> stored = r.a(i.a(context)).a(94);
        // Only the unit answered with -1 is removed from the store; the skipped cached unit stays.
        assertFalse(stored.contains(new j("p1", "expired", 94)));
        assertTrue(stored.contains(new j("p1", "cached", 94)));
    }

    @Test
    public void loadsNothingWithoutAContextAndWalksOnForTheNextRound() throws Exception {
        LoopTimer loop = newLoopTimer();
        try (MockedConstruction<d> loads = watchLoads()) {
            loop.start(INTERVAL);
            loop.addNormal("p1", "n1");
            loop.addNormal("p1", "n2");
            // Without a context the round loads nothing, yet the timer keeps its schedule, and
            // after the context returns the next round starts at n1.
            com.mintegral.msdk.base.controller.a.c().a(null);
            advance(INTERVAL);
            assertEquals(List.of(), loadedUnits);
            com.mintegral.msdk.base.controller.a.c().a(context);
            advance(INTERVAL);
            assertEquals(List.of("n1"), loadedUnits);
        }
    }
}
