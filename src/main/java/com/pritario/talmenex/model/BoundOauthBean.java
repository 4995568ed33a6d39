/*
 * Carries a third-party authorization entry: its auth type, a nickname and a token. It is
 * Parcelable, but only auth_type and nickname go through the parcel. A bean rebuilt from a parcel
 * therefore has a null token until setToken is called.
 */
package com.pritario.talmenex.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 第三方授权
 * 
 */
public class BoundOauthBean implements Parcelable {

	private String auth_type;// 授权类型
	private String nickname;// 昵称
	private String token;// bound_token

	public BoundOauthBean() {
	}

	public BoundOauthBean(String auth_type, String nickname) {
		this.auth_type = auth_type;
		this.nickname = nickname;
	}

	public String getAuth_type() {
		return auth_type;
	}

	public String getNickname() {
		return nickname;
	}

	public String getToken() {
		return token;
	}

	public void setAuth_type(String auth_type) {
		this.auth_type = auth_type;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * Writes auth_type and then nickname, and the Parcel constructor reads them in that order. The
	 * token is not written.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.auth_type);
		dest.writeString(this.nickname);
	}

	/**
	 * Reads the two strings in the order writeToParcel wrote them. token is left null.
	 */
	public BoundOauthBean(Parcel in) {
		auth_type = in.readString();
		nickname = in.readString();
	}

	public static Creator<BoundOauthBean> CREATOR = new Creator<BoundOauthBean>() {
		public BoundOauthBean createFromParcel(Parcel in) {
			return new BoundOauthBean(in);
		}

		public BoundOauthBean[] newArray(int size) {
			return new BoundOauthBean[size];
		}
	};

}
