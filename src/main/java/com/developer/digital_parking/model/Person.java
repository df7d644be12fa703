/*
 * Gson-mapped wrapper for a JSON reply whose "result" object holds a user record together with an
 * error code and a message. Every field carries @SerializedName, so Java names such as dob or
 * userId can differ from the snake_case JSON keys without breaking the binding. The accessors, for
 * example getDateOfBirth, follow neither name strictly. Unlike LoginModel, nothing here implements
 * Serializable.
 */
package com.developer.digital_parking.model;

import com.google.gson.annotations.SerializedName;

public class Person {
    /**
     * Null when the reply has no "result" key or sends null for it, so a caller must check
     * getResult before reading any field.
     */
    @SerializedName("result")
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * A non-static inner class. Java code creating one must write person.new Result(), and every
     * instance built that way keeps a reference to its enclosing Person.
     */
    public class Result {
        /**
         * The JSON key stays date_of_birth while the field is dob and the accessors say
         * DateOfBirth. Renaming the field keeps the binding, because the annotation, not the field
         * name, decides the key.
         */
        @SerializedName("date_of_birth")
        private String dob;
        /**
         * A boxed Long, so a reply without error_code leaves it null rather than 0. Comparing it
         * with == to a long literal then unboxes null and throws NullPointerException. Two equal
         * values above 127 held in different Long objects also compare false with ==.
         */
        @SerializedName("error_code")
        private Long errorCode;
        @SerializedName("first_name")
        private String firstName;
        @SerializedName("last_name")
        private String lastName;
        @SerializedName("message")
        private String message;
        @SerializedName("mobile_number")
        private String mobileNumber;
        @SerializedName("os")
        private String os;
        @SerializedName("referral_code")
        private String referralCode;
        @SerializedName("register_date")
        private String registerDate;
        @SerializedName("social_type")
        private String socialType;
        @SerializedName("user_email")
        private String userEmail;
        @SerializedName("user_id")
        private String userId;
        @SerializedName("user_role")
        private String userRole;
        @SerializedName("user_status")
        private String userStatus;

        public String getDateOfBirth() {
            return dob;
        }

        public void setDateOfBirth(String dateOfBirth) {
            this.dob = dateOfBirth;
        }

        public Long getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(Long errorCode) {
            this.errorCode = errorCode;
        }

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public String getOs() {
            return os;
        }

        public void setOs(String os) {
            this.os = os;
        }

        public String getReferralCode() {
            return referralCode;
        }

        public void setReferralCode(String referralCode) {
            this.referralCode = referralCode;
        }

        public String getRegisterDate() {
            return registerDate;
        }

        public void setRegisterDate(String registerDate) {
            this.registerDate = registerDate;
        }

        public String getSocialType() {
            return socialType;
        }

        public void setSocialType(String socialType) {
            this.socialType = socialType;
        }

        public String getUserEmail() {
            return userEmail;
        }

        public void setUserEmail(String userEmail) {
            this.userEmail = userEmail;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserRole() {
            return userRole;
        }

        public void setUserRole(String userRole) {
            this.userRole = userRole;
        }

        public String getUserStatus() {
            return userStatus;
        }

        public void setUserStatus(String userStatus) {
            this.userStatus = userStatus;
        }
    }
}
