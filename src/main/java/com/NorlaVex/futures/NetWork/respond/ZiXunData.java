/*
 * Holds a response whose data list carries DataDTO items, each with an id and a title. HomeAdapter
 * displays only the title.
 */
package com.NorlaVex.futures.NetWork.respond;

import java.util.List;

public class ZiXunData {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
