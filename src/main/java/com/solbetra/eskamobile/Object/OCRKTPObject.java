package com.solbetra.eskamobile.Object;

/**
 * What OCRHelper reads off an identity card (KTP). gender is 1 for male, 2 for female and 0 when
 * not found; birthdate is the card's dd-mm-yyyy text.
 */
public class OCRKTPObject {
    private String nik = "";
    private String name = "";
    private String birthdate = "";
    private String religion = "";
    private int gender = 0;

    public String getNik() {
        return nik;
    }

    public void setNik(String nik) {
        this.nik = nik;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public String getReligion() {
        return religion;
    }

    public void setReligion(String religion) {
        this.religion = religion;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }
}
