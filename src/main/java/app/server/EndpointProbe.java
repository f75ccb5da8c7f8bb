package app.server;

import com.chat.base.racing.models.OssInfo;

import java.util.List;
import java.util.concurrent.Callable;

/** Answers the first TCP node ("host:port") of the list that accepts a connection within five seconds, or null. */
public final class EndpointProbe implements Callable<String> {
    public final ServerIdManager manager;
    public final List<OssInfo.EndpointsDTO.NodeInfo> nodes;

    public EndpointProbe(ServerIdManager manager, List<OssInfo.EndpointsDTO.NodeInfo> nodes) {
        this.manager = manager;
        this.nodes = nodes;
    }

    @Override
    public String call() {
        return ServerIdManager.firstResponding(manager.executor, nodes);
    }
}
