// Stand-in for the 7moor customer-service SDK (com.moor.imkf), which no registry here serves: the
// goods card a chat could start with.
package com.moor.imkf.model.entity;

public class CardInfo {
    public final String icon;
    public final String title;
    public final String name;
    public final String price;
    public final String url;

    public CardInfo(String icon, String title, String name, String price, String url) {
        this.icon = icon;
        this.title = title;
        this.name = name;
        this.price = price;
        this.url = url;
    }
}
