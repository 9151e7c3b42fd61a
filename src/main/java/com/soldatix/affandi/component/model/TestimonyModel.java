/*
 * Holds one testimony as plain fields. Only name, profession, message and photo have getters, so
 * the id, email, the two flags and both timestamps are stored but cannot be read through this
 * class.
 */
package com.soldatix.affandi.component.model;

/**
 * One customer testimony. Flags are int values as the server sends them.
 */
public class TestimonyModel {
    private int id;
    private String name;
    private String email;
    private String profession;
    private String message;
    /**
     * is_approved and is_featured read 0 until they are set, the int default, so code that treats
     * 0 as false sees an unset testimony as neither approved nor featured.
     */
    private int is_approved;
    private int is_featured;
    private String photo;
    /**
     * These snake_case names differ from the camelCase used by the other models.
     */
    private String created_at;
    private String updated_at;

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setIs_approved(int is_approved) {
        this.is_approved = is_approved;
    }

    public void setIs_featured(int is_featured) {
        this.is_featured = is_featured;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
