package com.tormeria.da.model.entity.other;

import java.io.Serializable;

/**
 * 常用联系人: name and phone sent to the watch; sos marks the one emergency contact.
 */
public class ContactModel implements Serializable {
    private String name;
    private String phone;
    //紧急联系人
    private boolean sos;

    public ContactModel() {
    }

    public ContactModel(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isSos() {
        return sos;
    }

    public void setSos(boolean sos) {
        this.sos = sos;
    }
}
