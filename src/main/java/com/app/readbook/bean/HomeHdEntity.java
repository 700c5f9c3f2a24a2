/*
 * Groups the content lists for one home screen: hot, wb, special and like entries, a carousel list
 * and a single Ranklist, each with a plain getter and setter. The nested list types are inner
 * classes, so an instance needs an enclosing HomeHdEntity before it can be created. Speciallist
 * here is a separate type from HomeRdEntity.Speciallist even though their fields match, so values
 * cannot be passed between the two without copying field by field. Getters return the stored
 * references unchanged and return null for anything never set.
 */
package com.app.readbook.bean;

import java.util.List;

public class HomeHdEntity {
    /**
     * No initialiser, so this stays null rather than empty until setHotlist runs; check it before
     * iterating.
     */
    private List<Hotlist> hotlist;

    private List<Carousel> carousel;
    private List<Wblist> wblist;
    /**
     * A single Ranklist object that holds its own vote, mark and visit lists, rather than a list
     * like its neighbours.
     */
    private Ranklist ranklist;
    private List<Speciallist> speciallist;
    private  List<Likelist> likelist;

    public List<Hotlist> getHotlist() {
        return hotlist;
    }

    public List<Carousel> getCarousel() {
        return carousel;
    }

    public List<Wblist> getWblist() {
        return wblist;
    }

    public Ranklist getRanklist() {
        return ranklist;
    }

    public List<Speciallist> getSpeciallist() {
        return speciallist;
    }

    public List<Likelist> getLikelist() {
        return likelist;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through getHotlist.
     */
    public void setHotlist(List<Hotlist> hotlist) {
        this.hotlist = hotlist;
    }

    public void setCarousel(List<Carousel> carousel) {
        this.carousel = carousel;
    }

    public void setWblist(List<Wblist> wblist) {
        this.wblist = wblist;
    }

    public void setRanklist(Ranklist ranklist) {
        this.ranklist = ranklist;
    }

    public void setSpeciallist(List<Speciallist> speciallist) {
        this.speciallist = speciallist;
    }

    public void setLikelist(List<Likelist> likelist) {
        this.likelist = likelist;
    }

    /**
     * The smallest entry type here: only novel_id, cover and name, all Strings.
     */
    public class Hotlist {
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

    /**
     * Has the same seven String fields as Likelist, but the two are distinct types, so code
     * handling both needs separate paths or a field-by-field conversion.
     */
    public class Wblist {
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
     * Inner class distinct from HomeRdEntity.Speciallist; its entries carry special_id rather than
     * novel_id.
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
     * Matches Wblist and HomeRdEntity.Newbooklist field for field, yet none of them extends a
     * shared supertype, so no single method can accept all three without overloading.
     */
    public class Likelist {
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
}
