/*
 * Serializable settings record with an app key, flags, an interval, a URL, a version and a tree of
 * endpoints. Endpoints are grouped by protocol (http, tcp, ws), and each protocol holds a list of
 * NodeInfo entries with an ip and a sort value. Every member is a plain getter or setter, apart
 * from toString, which joins all eight fields.
 */
package com.chat.base.racing.models;

import androidx.annotation.Keep;
import androidx.core.util.Preconditions$zzc;

import java.io.Serializable;
import java.util.List;

@Keep
public class OssInfo implements Serializable {

    private String appKey;
    /**
     * The Boolean and Integer fields are boxed and stay null until set, so callers that unbox them
     * must check for null. idExist is a primitive and defaults to false.
     */
    private Boolean ban;
    private EndpointsDTO endpoints;
    private boolean idExist;
    private Integer interval;
    private Boolean merge;
    private String url;
    private String version;

    public String getAppKey() {
        return appKey;
    }

    public Boolean getBan() {
        return ban;
    }

    public EndpointsDTO getEndpoints() {
        return endpoints;
    }

    public Integer getInterval() {
        return interval;
    }

    public Boolean getMerge() {
        return merge;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public boolean isIdExist() {
        return idExist;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setBan(Boolean ban) {
        this.ban = ban;
    }

    public void setEndpoints(EndpointsDTO endpoints) {
        this.endpoints = endpoints;
    }

    public void setIdExist(boolean idExist) {
        this.idExist = idExist;
    }

    public void setInterval(Integer interval) {
        this.interval = interval;
    }

    public void setMerge(Boolean merge) {
        this.merge = merge;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }


    /**
     * All eight fields are appended, including nested endpoints through their own toString, and
     * the text closes with '}'.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(Preconditions$zzc.b(""));
        sb.append(this.appKey);
        sb.append(Preconditions$zzc.b(""));
        sb.append(this.endpoints);
        sb.append(Preconditions$zzc.b(""));
        sb.append(this.ban);
        sb.append(Preconditions$zzc.b(""));
        sb.append(this.merge);
        sb.append(Preconditions$zzc.b(""));
        sb.append(this.interval);
        sb.append(Preconditions$zzc.b(""));
        sb.append(this.version);
        sb.append(Preconditions$zzc.b(""));
        sb.append(this.url);
        sb.append(Preconditions$zzc.b(""));
        sb.append(this.idExist);
        sb.append('}');
        return sb.toString();
    }


    /**
     * Each list stays null until its setter is called, so a protocol with no nodes may be null
     * rather than empty.
     */
    @Keep
    public static class EndpointsDTO implements Serializable {

        private List<NodeInfo> http;
        private List<NodeInfo> tcp;
        private List<NodeInfo> ws;

        public List<NodeInfo> getHttp() {
            return http;
        }

        public List<NodeInfo> getTcp() {
            return tcp;
        }

        public List<NodeInfo> getWs() {
            return ws;
        }

        public void setHttp(List<NodeInfo> http) {
            this.http = http;
        }

        public void setTcp(List<NodeInfo> tcp) {
            this.tcp = tcp;
        }

        public void setWs(List<NodeInfo> ws) {
            this.ws = ws;
        }


        /**
         * One endpoint node. sort is boxed and may be null, and nothing here orders nodes by it.
         */
        @Keep
        public static class NodeInfo implements Serializable {

            private String ip;
            private Integer sort;

            public String getIp() {
                return ip;
            }

            public Integer getSort() {
                return sort;
            }

            public void setIp(String ip) {
                this.ip = ip;
            }

            public void setSort(Integer sort) {
                this.sort = sort;
            }
        }
    }
}
