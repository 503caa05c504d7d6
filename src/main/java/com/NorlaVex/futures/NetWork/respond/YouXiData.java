/*
 * Holds a response with a code, a message and a newslist of NewslistBean items, each with title,
 * source, ctime and url strings. Getters expose only newslist and the item fields. ZiXunAdapter
 * shows title, source and ctime.
 */
package com.NorlaVex.futures.NetWork.respond;

import java.util.List;

public class YouXiData {
    private String code;
    private String msg;
    private List<NewslistBean> newslist;

    public List<NewslistBean> getNewslist() {
        return newslist;
    }

    public static class NewslistBean {
        private String title;
        private String source;
        private String ctime;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getSource() {
            return source;
        }

        public String getCtime() {
            return ctime;
        }

        public String getUrl() {
            return url;
        }
    }
}
