package com.obtanex.fanglue.model;

/**
 * Every field is a String that starts null. Setters store values as given, with no format check on
 * phone, email or fax.
 */
public class ContactInfo {

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	private String address;
	private String email;
	private String fax;
	private String name;

	private String phone;

	public String getEmail() {
        return email;
    }

	public String getAddress() {
		return address;
	}

    public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public void setAddress(String address) {
		this.address = address;
	}

}
