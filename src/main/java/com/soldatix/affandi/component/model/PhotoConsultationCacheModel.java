/*
 * Mutable holder whose no-argument constructor gives all fifteen String fields a non-null start
 * value, so a fresh instance never returns null from a getter. Five fields (jerawat, flek,
 * riwayatMaag, alergiObatOles, alergiObatCair) start at "N", khususWanita starts at "normal", and
 * the other nine, including the four foto fields and hamil, start empty. dummyId keeps Java's int
 * default of 0. Setters store their argument as given, so passing null later makes the matching
 * getter return null.
 */
package com.soldatix.affandi.component.model;

public class PhotoConsultationCacheModel {
   private String jenisKulit;
    private String khususWanita;
    private String jerawat;
    private String flek;
    private String riwayatMaag;
    private String alergiObatOles;
    private String namaObatOles;
    private String alergiObatCair;
    private String namaObatCair;
    private String keluhan;
    /**
     * Not touched by the constructor, so it reads 0 until setDummyId runs.
     */
    private int dummyId;
    /**
     * These four foto fields are set in the constructor but are not part of toString output.
     */
    private String fotoDepan;
    private String fotoKiri;
    private String fotoKanan;
    private String fotoLain;

    public String getHamil() {
        return hamil;
    }

    /**
     * Storing null here replaces the constructor's empty start value, so getHamil would then
     * return null.
     */
    public void setHamil(String hamil) {
        this.hamil = hamil;
    }

    /**
     * Declared after its accessors and initialized last in the constructor; field order does not
     * affect either.
     */
    private String hamil;

    /**
     * Assigns every String field so none is left null; adding a new String field without adding it
     * here would leave it null on fresh instances.
     */
    public PhotoConsultationCacheModel() {
        this.jenisKulit = "";
        this.khususWanita = "normal";
        this.jerawat = "N";
        this.flek = "N";
        this.riwayatMaag = "N";
        this.alergiObatOles = "N";
        this.namaObatOles = "";
        this.alergiObatCair = "N";
        this.namaObatCair = "";
        this.keluhan = "";
        fotoDepan = "";
        fotoKiri = "";
        fotoKanan = "";
        fotoLain = "";
        this.hamil = "";
    }

    /**
     * The int has no null state, so 0 means either unset or an explicit 0.
     */
    public int getDummyId() {
        return dummyId;
    }

    public void setDummyId(int dummyId) {
        this.dummyId = dummyId;
    }

    public String getJenisKulit() {
        return jenisKulit;
    }

    public void setJenisKulit(String jenisKulit) {
        this.jenisKulit = jenisKulit;
    }

    public String getKhususWanita() {
        return khususWanita;
    }

    public void setKhususWanita(String khususWanita) {
        this.khususWanita = khususWanita;
    }

    /**
     * Returns the stored text; "N" is only the constructor's start value, and any String may
     * replace it.
     */
    public String getJerawat() {
        return jerawat;
    }

    public void setJerawat(String jerawat) {
        this.jerawat = jerawat;
    }

    public String getFlek() {
        return flek;
    }

    public void setFlek(String flek) {
        this.flek = flek;
    }

    public String getRiwayatMaag() {
        return riwayatMaag;
    }

    public void setRiwayatMaag(String riwayatMaag) {
        this.riwayatMaag = riwayatMaag;
    }

    public String getAlergiObatOles() {
        return alergiObatOles;
    }

    public void setAlergiObatOles(String alergiObatOles) {
        this.alergiObatOles = alergiObatOles;
    }

    public String getNamaObatOles() {
        return namaObatOles;
    }

    public void setNamaObatOles(String namaObatOles) {
        this.namaObatOles = namaObatOles;
    }

    public String getAlergiObatCair() {
        return alergiObatCair;
    }

    public void setAlergiObatCair(String alergiObatCair) {
        this.alergiObatCair = alergiObatCair;
    }

    public String getNamaObatCair() {
        return namaObatCair;
    }

    public void setNamaObatCair(String namaObatCair) {
        this.namaObatCair = namaObatCair;
    }

    public String getKeluhan() {
        return keluhan;
    }

    public void setKeluhan(String keluhan) {
        this.keluhan = keluhan;
    }

    public String getFotoDepan() {
        return fotoDepan;
    }

    /**
     * Changes to the foto fields are not shown by toString, so log lines built from it will not
     * reflect them.
     */
    public void setFotoDepan(String fotoDepan) {
        this.fotoDepan = fotoDepan;
    }

    public String getFotoKiri() {
        return fotoKiri;
    }

    public void setFotoKiri(String fotoKiri) {
        this.fotoKiri = fotoKiri;
    }

    public String getFotoKanan() {
        return fotoKanan;
    }

    public void setFotoKanan(String fotoKanan) {
        this.fotoKanan = fotoKanan;
    }

    public String getFotoLain() {
        return fotoLain;
    }

    public void setFotoLain(String fotoLain) {
        this.fotoLain = fotoLain;
    }

    /**
     * Lists dummyId and eleven String fields, each wrapped in single quotes, but not the four foto
     * fields. A fresh instance gives "PhotoConsultationCacheModel {dummyId=0, jenisKulit='',
     * khususWanita='normal', hamil='', jerawat='N', …}". A null field prints as 'null', because
     * string concatenation turns null into that text.
     */
    @Override
    public String toString() {
        return "PhotoConsultationCacheModel {" +
                "dummyId=" + dummyId +
                ", jenisKulit='" + jenisKulit + '\'' +
                ", khususWanita='" + khususWanita + '\'' +
                ", hamil='" + hamil + '\'' +
                ", jerawat='" + jerawat + '\'' +
                ", flek='" + flek + '\'' +
                ", riwayatMaag='" + riwayatMaag + '\'' +
                ", alergiObatOles='" + alergiObatOles + '\'' +
                ", namaObatOles='" + namaObatOles + '\'' +
                ", alergiObatCair='" + alergiObatCair + '\'' +
                ", namaObatCair='" + namaObatCair + '\'' +
                ", keluhan='" + keluhan + '\'' +
                '}';
    }
}
