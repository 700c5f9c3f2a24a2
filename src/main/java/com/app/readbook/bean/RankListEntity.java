/*
 * Wraps one list of ranked book entries. Within this file its inner Booklist shadows the top-level
 * com.app.readbook.bean.Booklist and carries only seven of that class's fields, with no chapter,
 * mark or star fields.
 */
package com.app.readbook.bean;

import java.util.List;

public class RankListEntity {
    /**
     * The element type is the inner RankListEntity.Booklist, not the top-level Booklist.
     */
    private  List<Booklist> booklist;

    public List<Booklist> getBooklist() {
        return booklist;
    }

    public void setBooklist(List<Booklist> booklist) {
        this.booklist = booklist;
    }

    /**
     * Inner class, so instances need an enclosing RankListEntity; all seven fields are Strings
     * that start as null.
     */
    public class Booklist {

        private  String novel_id;
        private  String cover;
        private  String name;
        private  String author;
        private  String intro;
        private  String is_over;
        private  String category_name;

        public String getNovel_id() {
            return novel_id;
        }

        public String getCover() {
            return cover;
        }

        public String getName() {
            return name;
        }

        public String getAuthor() {
            return author;
        }

        public String getIntro() {
            return intro;
        }

        public String getIs_over() {
            return is_over;
        }

        public String getCategory_name() {
            return category_name;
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

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setIs_over(String is_over) {
            this.is_over = is_over;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }
    }
}
