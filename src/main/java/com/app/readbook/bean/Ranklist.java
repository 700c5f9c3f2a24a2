/*
 * Holds three ranking lists, vote, mark and visit, that share one entry type, so one routine can
 * process any of them. Each Data entry has novel_id, cover, name and num.
 */
package com.app.readbook.bean;

import java.util.List;

public class Ranklist {
    private List<Data> vote;

    private List<Data> mark;
    private List<Data> visit;

    public List<Data> getVote() {
        return vote;
    }

    public List<Data> getMark() {
        return mark;
    }

    public List<Data> getVisit() {
        return visit;
    }

    public void setVote(List<Data> vote) {
        this.vote = vote;
    }

    public void setMark(List<Data> mark) {
        this.mark = mark;
    }

    public void setVisit(List<Data> visit) {
        this.visit = visit;
    }

    /**
     * Inner class; creating one requires an existing Ranklist instance.
     */
    public class Data {
        private String novel_id;
        private String cover;
        private String name;
        /**
         * A String, so comparing two entries by num without parsing puts "100" before "20".
         */
        private String num;

        public String getNovel_id() {
            return novel_id;
        }

        public String getCover() {
            return cover;
        }

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }

        public void setNovel_id(String novel_id) {
            this.novel_id = novel_id;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
