/*
 * Lists the fixed set of tab kinds, from plain lists to mail.
 */
package mod.packs.gta.san.db.enumerations;

public enum TypeTab {
    LIST,
    CONTACTS,
    SINGLEPAGE,
    RSS,
    AUDIO,
    VIDEO,
    IMAGE,
    MAIL
}
