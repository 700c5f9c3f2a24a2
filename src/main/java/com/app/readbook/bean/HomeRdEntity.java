/*
 * Groups the content for another home screen layout: carousel, recent, editor, special and
 * new-book lists plus one Ranklist, with plain getters and setters. Ranklist is the same top-level
 * type that HomeHdEntity uses, while Speciallist is redeclared here as its own inner class. Each
 * nested type is an inner class tied to an enclosing HomeRdEntity instance. All fields start as
 * null, and nothing validates or fills them.
 */
package com.app.readbook.bean;

import java.util.List;

public class HomeRdEntity {
    private List<Carousel> carousel;
    private List<Recentlist> recentlist;
    private List<Editorbooklist> editorbooklist;
    /**
     * The shared top-level Ranklist type, so the same ranking code can read it from either home
     * entity.
     */
    private Ranklist ranklist;
    /**
     * Refers to HomeRdEntity.Speciallist, not HomeHdEntity.Speciallist; the two are not assignable
     * to each other.
     */
    private List<Speciallist> speciallist;
    private List<Newbooklist> newbooklist;


    /**
     * Returns the stored reference or null; there is no fallback to an empty list.
     */
    public List<Carousel> getCarousel() {
        return carousel;
    }

    public List<Recentlist> getRecentlist() {
        return recentlist;
    }

    public List<Editorbooklist> getEditorbooklist() {
        return editorbooklist;
    }

    public Ranklist getRanklist() {
        return ranklist;
    }

    public List<Speciallist> getSpeciallist() {
        return speciallist;
    }

    public List<Newbooklist> getNewbooklist() {
        return newbooklist;
    }

    /**
     * Keeps the given list itself, so the caller and this object share it from then on.
     */
    public void setCarousel(List<Carousel> carousel) {
        this.carousel = carousel;
    }

    public void setRecentlist(List<Recentlist> recentlist) {
        this.recentlist = recentlist;
    }

    public void setEditorbooklist(List<Editorbooklist> editorbooklist) {
        this.editorbooklist = editorbooklist;
    }

    public void setRanklist(Ranklist ranklist) {
        this.ranklist = ranklist;
    }

    public void setSpeciallist(List<Speciallist> speciallist) {
        this.speciallist = speciallist;
    }

    public void setNewbooklist(List<Newbooklist> newbooklist) {
        this.newbooklist = newbooklist;
    }

    /**
     * Has seven String fields with the same names as HomeHdEntity.Wblist and Likelist, but it is a
     * separate type with no common supertype.
     */
    public class Newbooklist {
        private String novel_id;
        private String cover;
        private String name;
        private String author;
        private String category_name;
        private String intro;
        private String is_over;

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

        public String getCategory_name() {
            return category_name;
        }

        public String getIntro() {
            return intro;
        }

        public String getIs_over() {
            return is_over;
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

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setIs_over(String is_over) {
            this.is_over = is_over;
        }
    }

    /**
     * The only entry type here with chapter_order_id and chapter_name, both kept as Strings like
     * every other field.
     */
    public class Recentlist {
        private String novel_id;
        /**
         * A String, so sorting by it is lexical unless it is parsed first: "10" sorts before "9".
         */
        private String chapter_order_id;
        private String cover;
        private String name;
        private String author;
        private String category_name;
        private String chapter_name;

        public String getNovel_id() {
            return novel_id;
        }

        public String getChapter_order_id() {
            return chapter_order_id;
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

        public String getCategory_name() {
            return category_name;
        }

        public String getChapter_name() {
            return chapter_name;
        }

        public void setNovel_id(String novel_id) {
            this.novel_id = novel_id;
        }

        public void setChapter_order_id(String chapter_order_id) {
            this.chapter_order_id = chapter_order_id;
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

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public void setChapter_name(String chapter_name) {
            this.chapter_name = chapter_name;
        }
    }

    /**
     * Has the same three fields as HomeHdEntity.Speciallist; converting between them means copying
     * cover, title and special_id one by one.
     */
    public class Speciallist {
        private String cover;
        private String title;
        private String special_id;

        public String getCover() {
            return cover;
        }

        public String getTitle() {
            return title;
        }

        public String getSpecial_id() {
            return special_id;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSpecial_id(String special_id) {
            this.special_id = special_id;
        }
    }

    /**
     * A three-field entry like HomeHdEntity.Hotlist, with only novel_id, cover and name.
     */
    public class Editorbooklist {
        private String novel_id;
        private String cover;
        private String name;

        public String getNovel_id() {
            return novel_id;
        }

        public String getCover() {
            return cover;
        }

        public String getName() {
            return name;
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
    }
}
