/*
 * Holds a response with a status, a message and a result list of ResultBean rows. Each row carries
 * type name, price, change percent and update time as strings. Getters exist only for the result
 * list and the row fields, which News2Adapter displays as given.
 */
package com.NorlaVex.futures.NetWork.request;

import java.util.List;

public class ShangHaiHjData {
    private String status;
    private String msg;
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String typename;
        private String price;
        private String changepercent;
        private String updatetime;

        public String getTypename() {
            return typename;
        }

        public String getPrice() {
            return price;
        }

        public String getChangepercent() {
            return changepercent;
        }

        public String getUpdatetime() {
            return updatetime;
        }
    }
}
