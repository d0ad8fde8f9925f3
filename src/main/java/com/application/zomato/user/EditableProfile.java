package com.application.zomato.user;

import java.io.Serializable;
import java.util.List;

/**
 * The profile the edit-profile page edits: the user's fields as last saved or typed, and the
 * birthday, anniversary and gender sections (each with its text, placeholder hint and, for
 * gender, the options the server offers).
 */
public class EditableProfile implements Serializable {

    /** A field of the profile shown as a section: its value, its placeholder and its choices. */
    public static class Section implements Serializable {
        private String text;
        private String hint;
        private List<Option> options;

        public Section(String text, String hint, List<Option> options) {
            this.text = text;
            this.hint = hint;
            this.options = options;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getHint() {
            return hint;
        }

        public List<Option> getOptions() {
            return options;
        }
    }

    /** A choice of a section: the id the server takes and the text shown. */
    public static class Option implements Serializable {
        private final String id;
        private final String text;

        public Option(String id, String text) {
            this.id = id;
            this.text = text;
        }

        public String getId() {
            return id;
        }

        public String getText() {
            return text;
        }
    }

    private String name = "";
    private String handle;
    private String description;
    private String city;
    private int cityId;
    private String phone = "";
    private String email = "";
    private String image;
    private Section birthdaySection;
    private Section anniversarySection;
    private Section genderSection;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHandle() {
        return handle;
    }

    public void setHandle(String handle) {
        this.handle = handle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /** The gender shown: the text of the gender section. */
    public String getGender() {
        return genderSection != null ? genderSection.getText() : null;
    }

    public Section getBirthdaySection() {
        return birthdaySection;
    }

    public void setBirthdaySection(Section birthdaySection) {
        this.birthdaySection = birthdaySection;
    }

    public Section getAnniversarySection() {
        return anniversarySection;
    }

    public void setAnniversarySection(Section anniversarySection) {
        this.anniversarySection = anniversarySection;
    }

    public Section getGenderSection() {
        return genderSection;
    }

    public void setGenderSection(Section genderSection) {
        this.genderSection = genderSection;
    }
}
