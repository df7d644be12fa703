/*
 * Gson-mapped object tree for a JSON reply: LoginModel wraps a ResponseBean with an integer error
 * code, a message, a token and a ResultBean of staff_* profile fields. ResultBean nests three more
 * objects: vendor details, the vendor's active plan, and a fare table of five row lists bound to
 * the JSON keys 2W, BUS, 3W, 4W and TRUCK. No method computes anything. Gson fills the fields when
 * it parses into this tree, and getters and setters only pass references, so whoever holds a
 * returned list, map or bean shares it with the tree. Nearly every value, amounts and dates
 * included, stays a raw string.
 */
package com.developer.digital_parking.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Every nested type here implements Serializable too. Java serialization walks the whole reachable
 * graph and throws NotSerializableException at the first class that does not. None of these
 * classes declares a serialVersionUID, so the runtime derives one from each class's shape. Adding,
 * removing or retyping a field therefore makes copies serialized before the change fail to
 * deserialize.
 */
public class LoginModel implements Serializable {

    /**
     * Bound to the JSON key "response" under Gson's default field naming. It stays null when the
     * parsed JSON lacks that key, so a caller must null-check getResponse before reading the token
     * or error code.
     */
    private ResponseBean response;

    /**
     * Returns the same ResponseBean instance the setter stored, not a copy.
     */
    public ResponseBean getResponse() {
        return response;
    }

    public void setResponse(ResponseBean response) {
        this.response = response;
    }

    public static class ResponseBean implements Serializable {
        /**
         * A primitive int, so a reply without error_code leaves it at 0, which reads the same as
         * an explicit 0. The three reference fields below stay null in that case.
         */
        private int error_code;
        private String message;
        /**
         * Kept exactly as received. An absent key and a JSON null both leave it null, and a caller
         * cannot tell those two cases apart.
         */
        private String token;
        /**
         * Null both when the key is absent and when the JSON value is null, so a caller must check
         * it before reaching any staff or vendor data.
         */
        private ResultBean result;

        public int getError_code() {
            return error_code;
        }

        public void setError_code(int error_code) {
            this.error_code = error_code;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Flat staff fields followed by three nested objects, each of which is null on its own
         * when its key is missing. ResultBean's own address, state and city are separate values
         * from the same-named fields in VendorDetailsBean.
         */
        public static class ResultBean implements Serializable {

            private String staff_id;
            private String staff_type;
            private String user_id;
            private String staff_name;
            /**
             * Holds JSON object entries with boolean values. Looking up a key the reply didn't
             * include returns null, and using that result directly as an if condition unboxes null
             * and throws NullPointerException. Boolean.TRUE.equals(map.get(key)) treats a missing
             * key as false. There is a getter but no setter, so the map only ever comes from
             * parsing.
             */
            private Map<String, Boolean> staff_permissions;
            private String staff_email;
            private String login_status;
            /**
             * Null when the key is absent and empty when the reply sends []. Duplicates and order
             * are kept exactly as sent, because nothing here filters the list.
             */
            private List<String> block_vehicles;
            private String staff_mobile_number;
            private String staff_dob;
            private String staff_added;
            private String vendor_id;
            private String password;
            private String profile_image;
            private String address;
            private String state;
            private String city;
            /**
             * Each of these three may be null independently. The fare table is only as complete as
             * the keys the reply contains.
             */
            private VendorDetailsBean vendor_details;
            private VendorActivePlanBean vendor_active_plan;
            private FareInfoPriceBean fare_info_price;

            /**
             * Returns the field itself, not a copy, so a put through the returned map changes this
             * object.
             */
            public Map<String, Boolean> getStaff_permissions() {
                return staff_permissions;
            }

            /**
             * The returned list is this object's own list, and the setter stores the caller's list
             * without copying. Later edits on either side show on both.
             */
            public List<String> getBlock_vehicles() {
                return block_vehicles;
            }

            public void setBlock_vehicles(List<String> block_vehicles) {
                this.block_vehicles = block_vehicles;
            }

            public String getLogin_status() {
                return login_status;
            }

            public void setLogin_status(String login_status) {
                this.login_status = login_status;
            }

            public VendorActivePlanBean getVendor_active_plan() {
                return vendor_active_plan;
            }

            public void setVendor_active_plan(VendorActivePlanBean vendor_active_plan) {
                this.vendor_active_plan = vendor_active_plan;
            }

            public String getStaff_id() {
                return staff_id;
            }

            public void setStaff_id(String staff_id) {
                this.staff_id = staff_id;
            }

            public String getStaff_type() {
                return staff_type;
            }

            public void setStaff_type(String staff_type) {
                this.staff_type = staff_type;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getStaff_name() {
                return staff_name;
            }

            public void setStaff_name(String staff_name) {
                this.staff_name = staff_name;
            }

            public String getStaff_email() {
                return staff_email;
            }

            public void setStaff_email(String staff_email) {
                this.staff_email = staff_email;
            }

            public String getStaff_mobile_number() {
                return staff_mobile_number;
            }

            public void setStaff_mobile_number(String staff_mobile_number) {
                this.staff_mobile_number = staff_mobile_number;
            }

            public String getStaff_dob() {
                return staff_dob;
            }

            public void setStaff_dob(String staff_dob) {
                this.staff_dob = staff_dob;
            }

            public String getStaff_added() {
                return staff_added;
            }

            public void setStaff_added(String staff_added) {
                this.staff_added = staff_added;
            }

            public String getVendor_id() {
                return vendor_id;
            }

            public void setVendor_id(String vendor_id) {
                this.vendor_id = vendor_id;
            }

            public String getPassword() {
                return password;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public String getProfile_image() {
                return profile_image;
            }

            public void setProfile_image(String profile_image) {
                this.profile_image = profile_image;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public VendorDetailsBean getVendor_details() {
                return vendor_details;
            }

            public void setVendor_details(VendorDetailsBean vendor_details) {
                this.vendor_details = vendor_details;
            }

            public FareInfoPriceBean getFare_info_price() {
                return fare_info_price;
            }

            public void setFare_info_price(FareInfoPriceBean fare_info_price) {
                this.fare_info_price = fare_info_price;
            }

            /**
             * Every field is a String, including the wallet amount, capacities and opening times,
             * so any arithmetic or numeric comparison needs an explicit parse. As in the other
             * beans, a key missing from the JSON leaves its field null.
             */
            public static class VendorDetailsBean implements Serializable {

                private String id;
                private String user_email;
                private String user_pass;
                private String first_name;
                private String last_name;
                private String mobile_number;
                private String user_role;
                private String date_of_birth;
                private String os;
                private String social_type;
                private String user_status;
                private String register_date;
                private String referral_code;
                private String profile_image;
                private String adhar_image;
                private String pan_card_image;
                /**
                 * Text as received. new BigDecimal(value) throws NumberFormatException for
                 * non-numeric text and NullPointerException when the key was absent and the field
                 * is null.
                 */
                private String wallet_amount;
                private String parking_logo;
                private String parking_name;
                private String parking_type;
                private String address;
                private String state;
                private String city;
                /**
                 * Opening and closing times stay as text in whatever format the server sends.
                 * Nothing here parses them or compares one with the other.
                 */
                private String open_time;
                private String close_time;
                /**
                 * Capacities are strings, so compareTo orders them as text: "10".compareTo("9") is
                 * negative because '1' sorts before '9', which is the reverse of numeric order. A
                 * numeric comparison needs Integer.parseInt first.
                 */
                private String parking_capacity;
                private String online_booking_capacity;

                public String getWallet_amount() {
                    return wallet_amount;
                }

                public void setWallet_amount(String wallet_amount) {
                    this.wallet_amount = wallet_amount;
                }

                public String getParking_logo() {
                    return parking_logo;
                }

                public void setParking_logo(String parking_logo) {
                    this.parking_logo = parking_logo;
                }

                /**
                 * Declared after the getters but still an ordinary field to Gson, which binds by
                 * field name regardless of position. It has a getter and no setter, so its value
                 * comes only from parsing.
                 */
                private String payment_type;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getUser_email() {
                    return user_email;
                }

                public void setUser_email(String user_email) {
                    this.user_email = user_email;
                }

                public String getUser_pass() {
                    return user_pass;
                }

                public void setUser_pass(String user_pass) {
                    this.user_pass = user_pass;
                }

                public String getFirst_name() {
                    return first_name;
                }

                public void setFirst_name(String first_name) {
                    this.first_name = first_name;
                }

                public String getLast_name() {
                    return last_name;
                }

                public void setLast_name(String last_name) {
                    this.last_name = last_name;
                }

                public String getMobile_number() {
                    return mobile_number;
                }

                public void setMobile_number(String mobile_number) {
                    this.mobile_number = mobile_number;
                }

                public String getUser_role() {
                    return user_role;
                }

                public void setUser_role(String user_role) {
                    this.user_role = user_role;
                }

                public String getDate_of_birth() {
                    return date_of_birth;
                }

                public void setDate_of_birth(String date_of_birth) {
                    this.date_of_birth = date_of_birth;
                }

                public String getOs() {
                    return os;
                }

                public void setOs(String os) {
                    this.os = os;
                }

                public String getSocial_type() {
                    return social_type;
                }

                public void setSocial_type(String social_type) {
                    this.social_type = social_type;
                }

                public String getUser_status() {
                    return user_status;
                }

                public void setUser_status(String user_status) {
                    this.user_status = user_status;
                }

                public String getRegister_date() {
                    return register_date;
                }

                public void setRegister_date(String register_date) {
                    this.register_date = register_date;
                }

                public String getReferral_code() {
                    return referral_code;
                }

                public void setReferral_code(String referral_code) {
                    this.referral_code = referral_code;
                }

                public String getProfile_image() {
                    return profile_image;
                }

                public void setProfile_image(String profile_image) {
                    this.profile_image = profile_image;
                }

                public String getAdhar_image() {
                    return adhar_image;
                }

                public void setAdhar_image(String adhar_image) {
                    this.adhar_image = adhar_image;
                }

                public String getPan_card_image() {
                    return pan_card_image;
                }

                public void setPan_card_image(String pan_card_image) {
                    this.pan_card_image = pan_card_image;
                }

                public String getParking_name() {
                    return parking_name;
                }

                public void setParking_name(String parking_name) {
                    this.parking_name = parking_name;
                }

                public String getParking_type() {
                    return parking_type;
                }

                public void setParking_type(String parking_type) {
                    this.parking_type = parking_type;
                }

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public String getState() {
                    return state;
                }

                public void setState(String state) {
                    this.state = state;
                }

                public String getCity() {
                    return city;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public String getOpen_time() {
                    return open_time;
                }

                public void setOpen_time(String open_time) {
                    this.open_time = open_time;
                }

                public String getClose_time() {
                    return close_time;
                }

                public void setClose_time(String close_time) {
                    this.close_time = close_time;
                }

                public String getParking_capacity() {
                    return parking_capacity;
                }

                public void setParking_capacity(String parking_capacity) {
                    this.parking_capacity = parking_capacity;
                }

                public String getOnline_booking_capacity() {
                    return online_booking_capacity;
                }

                public void setOnline_booking_capacity(String online_booking_capacity) {
                    this.online_booking_capacity = online_booking_capacity;
                }

                public String getPayment_type() {
                    return payment_type;
                }


            }

            /**
             * Five lists of fare rows, one per JSON key named in the annotations below. Each list
             * has its own element type, although all five types carry the same four string fields.
             * A list is null when its key is missing and empty when the reply sends [].
             */
            public static class FareInfoPriceBean implements Serializable {

                @SerializedName(value = "2W")
                private List<_$2WBean> _$2W;
                @SerializedName(value = "BUS")
                private List<_$BUSBean> _$BUS;
                @SerializedName(value = "3W")
                private List<_$3WBean> _$3W;
                @SerializedName(value = "4W")
                private List<_$4WBean> _$4W;
                @SerializedName(value = "TRUCK")
                private List<_$TRUCKBean> _$TRUCK;

                public List<_$2WBean> get_$2W() {
                    return _$2W;
                }

                public void set_$2W(List<_$2WBean> _$2W) {
                    this._$2W = _$2W;
                }

                public List<_$4WBean> get_$4W() {
                    return _$4W;
                }

                public void set_$4W(List<_$4WBean> _$4W) {
                    this._$4W = _$4W;
                }

                public List<_$BUSBean> get_$BUS() {
                    return _$BUS;
                }

                public void set_$BUS(List<_$BUSBean> _$BUS) {
                    this._$BUS = _$BUS;
                }

                public List<_$3WBean> get_$3W() {
                    return _$3W;
                }

                public void set_$3W(List<_$3WBean> _$3W) {
                    this._$3W = _$3W;
                }

                public List<_$TRUCKBean> get_$TRUCK() {
                    return _$TRUCK;
                }

                public void set_$TRUCK(List<_$TRUCKBean> _$TRUCK) {
                    this._$TRUCK = _$TRUCK;
                }

                /**
                 * One fare row whose initial_hr, ending_hr, amount and hr_status are all kept as
                 * text. Nothing here orders rows or compares initial_hr with ending_hr. The fields
                 * have no access modifier, so other classes in this package can read them without
                 * the getters.
                 */
                public static class _$2WBean implements Serializable {

                    String initial_hr;
                    String ending_hr;
                    String amount;
                    String hr_status;

                    public String getInitial_hr() {
                        return initial_hr;
                    }

                    public void setInitial_hr(String initial_hr) {
                        this.initial_hr = initial_hr;
                    }

                    public String getEnding_hr() {
                        return ending_hr;
                    }

                    public void setEnding_hr(String ending_hr) {
                        this.ending_hr = ending_hr;
                    }

                    public String getAmount() {
                        return amount;
                    }

                    public void setAmount(String amount) {
                        this.amount = amount;
                    }

                    public String getHr_status() {
                        return hr_status;
                    }

                    public void setHr_status(String hr_status) {
                        this.hr_status = hr_status;
                    }
                }

                /**
                 * Has the same four fields as _$2WBean but is a separate type. A List<_$2WBean>
                 * cannot be assigned to the 3W field, and a method written for one row type does
                 * not accept another.
                 */
                public static class _$3WBean implements Serializable {

                    String initial_hr;
                    String ending_hr;
                    String amount;
                    String hr_status;

                    public String getInitial_hr() {
                        return initial_hr;
                    }

                    public void setInitial_hr(String initial_hr) {
                        this.initial_hr = initial_hr;
                    }

                    public String getEnding_hr() {
                        return ending_hr;
                    }

                    public void setEnding_hr(String ending_hr) {
                        this.ending_hr = ending_hr;
                    }

                    public String getAmount() {
                        return amount;
                    }

                    public void setAmount(String amount) {
                        this.amount = amount;
                    }

                    public String getHr_status() {
                        return hr_status;
                    }

                    public void setHr_status(String hr_status) {
                        this.hr_status = hr_status;
                    }
                }

                /**
                 * Another copy of the row shape, bound to the 4W list. Editing fields here does
                 * not change the other four row types, so a new JSON field in fare rows must be
                 * added to each class to be read in every list.
                 */
                public static class _$4WBean implements Serializable {


                    String initial_hr;
                    String ending_hr;
                    String amount;
                    String hr_status;

                    public String getInitial_hr() {
                        return initial_hr;
                    }

                    public void setInitial_hr(String initial_hr) {
                        this.initial_hr = initial_hr;
                    }

                    public String getEnding_hr() {
                        return ending_hr;
                    }

                    public void setEnding_hr(String ending_hr) {
                        this.ending_hr = ending_hr;
                    }

                    public String getAmount() {
                        return amount;
                    }

                    public void setAmount(String amount) {
                        this.amount = amount;
                    }

                    public String getHr_status() {
                        return hr_status;
                    }

                    public void setHr_status(String hr_status) {
                        this.hr_status = hr_status;
                    }
                }

                /**
                 * Row type for the BUS list, with identical fields in a separate class. Gson
                 * builds its instances through the implicit no-argument constructor.
                 */
                public static class _$BUSBean implements Serializable {


                    String initial_hr;
                    String ending_hr;
                    String amount;
                    String hr_status;

                    public String getInitial_hr() {
                        return initial_hr;
                    }

                    public void setInitial_hr(String initial_hr) {
                        this.initial_hr = initial_hr;
                    }

                    public String getEnding_hr() {
                        return ending_hr;
                    }

                    public void setEnding_hr(String ending_hr) {
                        this.ending_hr = ending_hr;
                    }

                    public String getAmount() {
                        return amount;
                    }

                    public void setAmount(String amount) {
                        this.amount = amount;
                    }

                    public String getHr_status() {
                        return hr_status;
                    }

                    public void setHr_status(String hr_status) {
                        this.hr_status = hr_status;
                    }
                }

                /**
                 * Row type for the TRUCK list, the last of the five. It is Serializable like its
                 * siblings, so a whole FareInfoPriceBean can go through Java serialization.
                 */
                public static class _$TRUCKBean implements Serializable {

                    String initial_hr;
                    String ending_hr;
                    String amount;
                    String hr_status;

                    public String getInitial_hr() {
                        return initial_hr;
                    }

                    public void setInitial_hr(String initial_hr) {
                        this.initial_hr = initial_hr;
                    }

                    public String getEnding_hr() {
                        return ending_hr;
                    }

                    public void setEnding_hr(String ending_hr) {
                        this.ending_hr = ending_hr;
                    }

                    public String getAmount() {
                        return amount;
                    }

                    public void setAmount(String amount) {
                        this.amount = amount;
                    }

                    public String getHr_status() {
                        return hr_status;
                    }

                    public void setHr_status(String hr_status) {
                        this.hr_status = hr_status;
                    }
                }
            }


            /**
             * All plan fields are Strings. Capacities, amounts, feature fields and dates are kept
             * exactly as sent, and this class interprets none of them.
             */
            public static class VendorActivePlanBean implements Serializable {

                private String id;
                private String subscription_plan_id;
                /**
                 * A separate field from ResultBean's own vendor_id, and nothing here checks that
                 * the two match.
                 */
                private String vendor_id;
                /**
                 * Staff and report-export limits are text, so checking a count against them needs
                 * Integer.parseInt first. Integer.parseInt(null) throws NumberFormatException, not
                 * NullPointerException, when the key was absent.
                 */
                private String staff_capacity;
                private String report_export_capacity;
                private String duration;
                /**
                 * The feature fields run from self_parking to fare_info, and each holds whatever
                 * string the reply sends. This class gives them no true or false reading, so every
                 * caller decides how to interpret the text. fare_info here is a single string,
                 * distinct from the fare table in ResultBean.fare_info_price.
                 */
                private String self_parking;
                private String monthly_pass;
                private String pre_booking;
                private String sms_notification;
                private String auto_email;
                private String daily_report;
                private String monthly_report;
                private String wanted_notification;
                private String block_vehicle;
                private String wallet;
                private String vendor_logo;
                private String fare_info;
                private String subscription_amount;
                /**
                 * Start and end dates stay as strings with no parsing or validation. Ordering them
                 * with compareTo gives date order only when the server uses a fixed-width,
                 * year-first format, and this class does not enforce one.
                 */
                private String subscription_start_date;
                private String subscription_end_date;
                private String status;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getSubscription_plan_id() {
                    return subscription_plan_id;
                }

                public void setSubscription_plan_id(String subscription_plan_id) {
                    this.subscription_plan_id = subscription_plan_id;
                }

                public String getVendor_id() {
                    return vendor_id;
                }

                public void setVendor_id(String vendor_id) {
                    this.vendor_id = vendor_id;
                }

                public String getStaff_capacity() {
                    return staff_capacity;
                }

                public void setStaff_capacity(String staff_capacity) {
                    this.staff_capacity = staff_capacity;
                }

                public String getReport_export_capacity() {
                    return report_export_capacity;
                }

                public void setReport_export_capacity(String report_export_capacity) {
                    this.report_export_capacity = report_export_capacity;
                }

                public String getDuration() {
                    return duration;
                }

                public void setDuration(String duration) {
                    this.duration = duration;
                }

                public String getSelf_parking() {
                    return self_parking;
                }

                public void setSelf_parking(String self_parking) {
                    this.self_parking = self_parking;
                }

                public String getMonthly_pass() {
                    return monthly_pass;
                }

                public void setMonthly_pass(String monthly_pass) {
                    this.monthly_pass = monthly_pass;
                }

                public String getPre_booking() {
                    return pre_booking;
                }

                public void setPre_booking(String pre_booking) {
                    this.pre_booking = pre_booking;
                }

                public String getSms_notification() {
                    return sms_notification;
                }

                public void setSms_notification(String sms_notification) {
                    this.sms_notification = sms_notification;
                }

                public String getAuto_email() {
                    return auto_email;
                }

                public void setAuto_email(String auto_email) {
                    this.auto_email = auto_email;
                }

                public String getDaily_report() {
                    return daily_report;
                }

                public void setDaily_report(String daily_report) {
                    this.daily_report = daily_report;
                }

                public String getMonthly_report() {
                    return monthly_report;
                }

                public void setMonthly_report(String monthly_report) {
                    this.monthly_report = monthly_report;
                }

                public String getWanted_notification() {
                    return wanted_notification;
                }

                public void setWanted_notification(String wanted_notification) {
                    this.wanted_notification = wanted_notification;
                }

                public String getBlock_vehicle() {
                    return block_vehicle;
                }

                public void setBlock_vehicle(String block_vehicle) {
                    this.block_vehicle = block_vehicle;
                }

                public String getWallet() {
                    return wallet;
                }

                public void setWallet(String wallet) {
                    this.wallet = wallet;
                }

                public String getVendor_logo() {
                    return vendor_logo;
                }

                public void setVendor_logo(String vendor_logo) {
                    this.vendor_logo = vendor_logo;
                }

                public String getFare_info() {
                    return fare_info;
                }

                public void setFare_info(String fare_info) {
                    this.fare_info = fare_info;
                }

                public String getSubscription_amount() {
                    return subscription_amount;
                }

                public void setSubscription_amount(String subscription_amount) {
                    this.subscription_amount = subscription_amount;
                }

                public String getSubscription_start_date() {
                    return subscription_start_date;
                }

                public void setSubscription_start_date(String subscription_start_date) {
                    this.subscription_start_date = subscription_start_date;
                }

                public String getSubscription_end_date() {
                    return subscription_end_date;
                }

                public void setSubscription_end_date(String subscription_end_date) {
                    this.subscription_end_date = subscription_end_date;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }
            }
        }
    }
}
