/*
 * Groups the data for one book's detail view: a book record, lists of Author and Like entries, and
 * a single Comment, each reached through plain getters and setters. The four nested types are
 * inner (non-static) classes, so creating one directly needs an enclosing instance, as in
 * outer.new Book(), and any code that builds them must supply one. Inside this class the name Book
 * means the nested type, not com.app.readbook.bean.Book, which has different fields. No method
 * validates, copies or derives anything, and getters return the stored reference, or null when the
 * setter was never called.
 */
package com.app.readbook.bean;

import java.util.List;

/**
 * There is no constructor or field initialiser, so a new instance has no book, lists or comment
 * until the setters run.
 */
public class BookDetailData {

    /**
     * Nested BookDetailData.Book type; using the top-level Book here would need its fully
     * qualified name.
     */
    private Book book;
    /**
     * Held exactly as given; callers should handle null as well as an empty list, since nothing
     * here initialises it.
     */
    private List<Author> author;
    private List<Like> like;
    /**
     * A single Comment object, unlike author and like, which are lists.
     */
    private Comment comment;

    /**
     * Returns the stored list itself, so changes made through it are seen by every holder of this
     * object.
     */
    public List<Author> getAuthor() {
        return author;
    }

    public Book getBook() {
        return book;
    }

    public Comment getComment() {
        return comment;
    }

    public List<Like> getLike() {
        return like;
    }

    /**
     * Replaces the whole reference; there is no add method, so the list must be complete before
     * this call.
     */
    public void setAuthor(List<Author> author) {
        this.author = author;
    }

    public void setBook(Book book) {
        this.book = book;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    public void setLike(List<Like> like) {
        this.like = like;
    }


    /**
     * Inner class: each instance keeps a hidden reference to its BookDetailData and cannot be
     * created from a static context without one. Every field except ismark is a String, so any
     * numeric use of a value means parsing it at the call site.
     */
    public class Book {

        private String novel_id;
        private String name;
        private String cover;
        private String type;
        private String category_name;
        private String author;
        private String author_id;
        private String intro;
        private String is_over;
        private String words;
        private String last_time;
        private String last_id;
        private String last_name;
        private String vote;
        private String mark;
        private String score;
        private String avatar;
        private String total;
        /**
         * Primitive boolean, false until set, and read through getIsmark.
         */
        private boolean ismark;

        public String getAuthor() {
            return author;
        }

        public String getAuthor_id() {
            return author_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCategory_name() {
            return category_name;
        }

        public String getCover() {
            return cover;
        }

        public String getIntro() {
            return intro;
        }

        public String getIs_over() {
            return is_over;
        }

        public boolean getIsmark() {
            return ismark;
        }

        public String getLast_id() {
            return last_id;
        }

        public String getLast_name() {
            return last_name;
        }

        public String getLast_time() {
            return last_time;
        }

        public String getMark() {
            return mark;
        }

        public String getName() {
            return name;
        }

        public String getNovel_id() {
            return novel_id;
        }

        public String getScore() {
            return score;
        }

        public String getTotal() {
            return total;
        }

        public String getType() {
            return type;
        }

        public String getVote() {
            return vote;
        }

        public String getWords() {
            return words;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setAuthor_id(String author_id) {
            this.author_id = author_id;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setIs_over(String is_over) {
            this.is_over = is_over;
        }

        public void setIsmark(boolean ismark) {
            this.ismark = ismark;
        }

        public void setLast_id(String last_id) {
            this.last_id = last_id;
        }

        public void setLast_name(String last_name) {
            this.last_name = last_name;
        }

        public void setLast_time(String last_time) {
            this.last_time = last_time;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNovel_id(String novel_id) {
            this.novel_id = novel_id;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setVote(String vote) {
            this.vote = vote;
        }

        public void setWords(String words) {
            this.words = words;
        }
    }

    /**
     * Inner class holding only a cover and a novel_id for each entry of the author list.
     */
    public class Author {

        private String cover;
        private String novel_id;

        public String getCover() {
            return cover;
        }

        public String getNovel_id() {
            return novel_id;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setNovel_id(String novel_id) {
            this.novel_id = novel_id;
        }
    }

    /**
     * Inner class for each entry of the like list; it has the cover and novel_id of an author
     * entry plus name and author.
     */
    public class Like {

        private String author;
        private String cover;
        private String name;
        private String novel_id;

        public String getAuthor() {
            return author;
        }

        public String getCover() {
            return cover;
        }

        public String getName() {
            return name;
        }

        public String getNovel_id() {
            return novel_id;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNovel_id(String novel_id) {
            this.novel_id = novel_id;
        }
    }

    /**
     * Inner class holding one comment; good_num and bad_num are Strings, so they must be parsed
     * before any arithmetic.
     */
    public class Comment {

        private String comment_id;
        private String avatar;
        private String nickname;
        /**
         * A primitive boolean rather than a number, so it holds only two values and is false when
         * unset.
         */
        private boolean rating;
        private String good_num;
        private String bad_num;
        private String content;
        private String datetime;

        public String getAvatar() {
            return avatar;
        }

        public String getBad_num() {
            return bad_num;
        }

        public String getComment_id() {
            return comment_id;
        }

        public String getContent() {
            return content;
        }

        public String getDatetime() {
            return datetime;
        }

        public String getGood_num() {
            return good_num;
        }

        public String getNickname() {
            return nickname;
        }

        public boolean getRating() {
            return rating;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBad_num(String bad_num) {
            this.bad_num = bad_num;
        }

        public void setComment_id(String comment_id) {
            this.comment_id = comment_id;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public void setGood_num(String good_num) {
            this.good_num = good_num;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setRating(boolean rating) {
            this.rating = rating;
        }
    }
}
