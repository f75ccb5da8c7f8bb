package app.rtsp;

import extractor.TrackOutput;

/** The loader of one RTSP track (library internal): its loadable, sample queue and whether it finished. */
public class LoaderInfo {
    public final LoadInfo loadInfo;
    public TrackOutput sampleQueue;
    public boolean finished;

    public LoaderInfo(Object loadable, TrackOutput sampleQueue) {
        this.loadInfo = new LoadInfo(loadable);
        this.sampleQueue = sampleQueue;
    }

    public void markFinished() {
        finished = true;
    }

    /** The loadable the loader runs. */
    public static final class LoadInfo {
        public final Object loadable;

        public LoadInfo(Object loadable) {
            this.loadable = loadable;
        }
    }
}
