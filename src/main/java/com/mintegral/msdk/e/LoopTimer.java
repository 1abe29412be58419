package com.mintegral.msdk.e;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.mintegral.msdk.base.db.f;
import com.mintegral.msdk.base.db.i;
import com.mintegral.msdk.base.db.r;
import com.mintegral.msdk.base.entity.j;
import com.mintegral.msdk.base.utils.g;
import com.mintegral.msdk.reward.a.d;

import java.util.LinkedList;
import java.util.List;

/**
 * This walks two unit lists one entry at a time and issues one reward-ad load per step. Message 1
 * is a repeating tick, and message 2 advances to the next unit. The constructor is private, so
 * SingletonHolder.instance is the only instance.
 */
public final class LoopTimer {
    private long loopInterval;
    private f dbCache;
    private r adStore;
    private i database;
    private com.mintegral.msdk.videocommon.d.a videoConfig;
    private boolean paused = false;
    private LinkedList<j> normalList = new LinkedList<>();
    private LinkedList<j> reservedList = new LinkedList<>();
    private int normalIndex = 0;
    private int reservedIndex = 0;
    private Handler handler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            synchronized(LoopTimer.this) {
                switch(msg.what) {
                    case 1:
                        // Returning here without reposting ends the tick chain, and only start()
                        // posts a new tick.
                        if (LoopTimer.this.paused) {
                            return;
                        }

                        LoopTimer.this.startRoundIfIdle();
                        // The tick is reposted every loopInterval even while a round is in
                        // progress; startRoundIfIdle decides whether it does anything.
                        this.sendMessageDelayed(this.obtainMessage(1), LoopTimer.this.loopInterval);
                        break;
                    case 2:
                        LoopTimer.this.loadNext();
                        break;
                    default:
                        break;
                }

            }
        }
    };

    private LoopTimer() {
    }

    public final void start(long loopInterval) {
        if (this.database == null) {
            this.database = i.a(com.mintegral.msdk.base.controller.a.c().g());
        }

        if (this.adStore == null) {
            this.adStore = r.a(this.database);
        }

        List<j> list = this.adStore.a(287);
        if (list != null) {
            this.reservedList.addAll(list);
            for (j entity : list) {
                this.addReserved(entity.b(), entity.a());
            }
        }

        list = this.adStore.a(94);
        if (list != null) {
            this.normalList.addAll(list);
            for (j entity : list) {
                this.addNormal(entity.b(), entity.a());
            }
        }

        if (this.dbCache == null) {
            this.dbCache = f.a(this.database);
        }

        if (this.videoConfig == null) {
            this.videoConfig = com.mintegral.msdk.videocommon.d.b.a().b();
        }

        // The first tick fires after one full interval, not immediately.
        this.loopInterval = loopInterval;
        this.paused = false;
        this.handler.sendMessageDelayed(this.handler.obtainMessage(1), this.loopInterval);
    }

    // Resets both indices and kicks off a new round only when neither list is being walked.
    private void startRoundIfIdle() {
        // For example, with 3 normal units, normalIndex at 3 means unit 2 is still loading, so no
        // round starts until loadNext has set both indices back to 0.
        if (this.normalList == null || this.normalList.size() <= 0 || this.normalIndex == 0) {
            if (this.reservedList == null || this.reservedList.size() <= 0 || this.reservedIndex == 0) {
                this.reservedIndex = 0;
                this.normalIndex = 0;
                this.handler.sendMessage(this.handler.obtainMessage(2));
            }
        }
    }

    // Takes the next normal unit, or the next reserved unit once the normal ones are done.
    private void loadNext() {
        try {
            // The normal list is drained first. Reserved units run only once normalIndex has
            // reached the normal list size.
            if (this.normalList != null && this.normalList.size() > 0 && this.normalIndex < this.normalList.size()) {
                j unitEntity = this.normalList.get(this.normalIndex);
                // The index advances before the check, so a skipped unit is not retried in this
                // round.
                ++this.normalIndex;
                if (this.canLoad(unitEntity)) {
                    this.loadAd(unitEntity.b(), unitEntity.a(), false);
                }
            } else if (this.reservedList != null && this.reservedList.size() > 0 && this.reservedIndex < this.reservedList.size()) {
                j unitEntity = this.reservedList.get(this.reservedIndex);
                ++this.reservedIndex;
                if (this.canLoad(unitEntity)) {
                    this.loadAd(unitEntity.b(), unitEntity.a(), true);
                }
            } else {
                // Nothing is left in this round: both indices go back to 0, so the next tick starts
                // a new round that also walks units added since.
                this.reservedIndex = 0;
                this.normalIndex = 0;
            }
        } catch (Throwable e) {
            g.b("LoopTimer", e.getMessage(), e);
        }
    }

    // Returns true when the unit should be loaded; otherwise moves on to the next unit.
    private boolean canLoad(j unitEntity) {
        // A null unit or empty id is passed over: message 2 moves on to the next unit.
        if (unitEntity == null || TextUtils.isEmpty(unitEntity.a())) {
            this.handler.sendMessage(this.handler.obtainMessage(2));
            return false;
        }
        String unitId = unitEntity.a();
        try {
            if (this.dbCache == null) {
                return true;
            }
            // Without a video config, the timeout passed is 0.
            long timeout = this.videoConfig != null ? this.videoConfig.c() : 0L;
            int result = this.dbCache.a(unitId, timeout);
            // A result of 1 loads the unit. Any other result skips it, and -1 also drops the unit
            // from its list, keeping the walk's index on the unit after it, and from adStore.
            if (result == 1) {
                return true;
            }
            if (result == -1 && !TextUtils.isEmpty(unitId)) {
                if (this.normalList != null && this.normalList.contains(unitEntity)) {
                    this.normalList.remove(unitEntity);
                    --this.normalIndex;
                } else if (this.reservedList != null && this.reservedList.contains(unitEntity)) {
                    this.reservedList.remove(unitEntity);
                    --this.reservedIndex;
                }

                if (this.adStore != null) {
                    this.adStore.a(unitId);
                }
            }
        } catch (Throwable e) {
            g.b("LoopTimer", e.getMessage(), e);
            // An error while checking counts as loadable.
            return true;
        }
        try {
            // Posting here moves to the next unit without waiting for any load callback.
            this.handler.sendMessage(this.handler.obtainMessage(2));
        } catch (Throwable e) {
            g.b("LoopTimer", e.getMessage(), e);
        }
        return false;
    }

    private void loadAd(String placementId, String unitId, boolean isReserved) {
        try {
            Context context = com.mintegral.msdk.base.controller.a.c().g();
            if (context == null) {
                // Nothing is loaded; message 2 moves on to the next unit.
                this.handler.sendMessage(this.handler.obtainMessage(2));
                return;
            }

            final d rewardAd = new d(context, placementId, unitId);
            rewardAd.a(isReserved);
            rewardAd.a(new com.mintegral.msdk.reward.a.b() {
                @Override
                public final void a(String unitId) {
                    // Either outcome advances the walk, and then the listener is cleared on
                    // rewardAd.
                    LoopTimer.this.handler.sendMessage(LoopTimer.this.handler.obtainMessage(2));
                    rewardAd.a(null);
                }

                @Override
                public final void b(String unitId) {
                    LoopTimer.this.handler.sendMessage(LoopTimer.this.handler.obtainMessage(2));
                    rewardAd.a(null);
                }

                @Override
                public final void a() {
                }
            });
            rewardAd.a(1, 8000, false);
        } catch (Exception e) {
            g.b("LoopTimer", e.getMessage(), e);
            // A load that fails to start answers nothing, so the walk moves on from here.
            this.handler.sendMessage(this.handler.obtainMessage(2));
        }

    }

    public final void addNormal(String placementId, String unitId) {
        if (!this.normalList.contains(new j(placementId, unitId, 94))) {
            this.normalList.add(new j(placementId, unitId, 94));
            // adStore is null until start() runs, so units added earlier are kept in memory only.
            if (this.adStore != null) {
                this.adStore.a(placementId, unitId, 94);
            }
        }

    }

    public final void addReserved(String placementId, String unitId) {
        if (!this.reservedList.contains(new j(placementId, unitId, 287))) {
            this.reservedList.add(new j(placementId, unitId, 287));
            if (this.adStore != null) {
                this.adStore.a(placementId, unitId, 287);
            }
        }

    }

    /**
     * The instance is created when SingletonHolder is first accessed.
     */
    static final class SingletonHolder {
        static LoopTimer instance = new LoopTimer();
    }
}
