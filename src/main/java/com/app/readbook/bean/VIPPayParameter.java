/*
 * Wraps the list of Paylist options, each with day, name, money and several String fields; nothing
 * here computes or checks any value.
 */
package com.app.readbook.bean;

import java.util.List;

public class VIPPayParameter {
    private  List<Paylist> paylist;

    public List<Paylist> getPaylist() {
        return paylist;
    }



    public void setPaylist(List<Paylist> paylist) {
        this.paylist = paylist;
    }

    /**
     * Inner class; each Paylist holds a hidden reference to its VIPPayParameter.
     */
    public class Paylist {
        /**
         * Also a String, so any counting with it needs parsing first.
         */
        private  String day;
        private  String name;
        /**
         * The only int field in Paylist, so it defaults to 0 and never holds null, unlike the
         * String fields beside it.
         */
        private  int money;
        /**
         * The ratios are Strings, so any calculation must parse them; as text, "0.1" and ".1"
         * compare unequal.
         */
        private  String one_level_user_ratio;
        private  String two_level_user_ratio;
        private  String reward;
        private  String remark;

        public String getDay() {
            return day;
        }

        public String getName() {
            return name;
        }

        public int getMoney() {
            return money;
        }

        public String getOne_level_user_ratio() {
            return one_level_user_ratio;
        }

        public String getTwo_level_user_ratio() {
            return two_level_user_ratio;
        }

        public String getReward() {
            return reward;
        }

        public String getRemark() {
            return remark;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public void setOne_level_user_ratio(String one_level_user_ratio) {
            this.one_level_user_ratio = one_level_user_ratio;
        }

        public void setTwo_level_user_ratio(String two_level_user_ratio) {
            this.two_level_user_ratio = two_level_user_ratio;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
