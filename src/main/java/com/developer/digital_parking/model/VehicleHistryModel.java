/*
 * Models a vehicle history response: an error code, a message and a list of vehicle records. Each
 * record holds in and out times, a duration split into days, hours and minutes, prices, customer
 * details, payments and fare slabs. The record and its three nested detail types implement
 * Parcelable so a record can be passed between Android components. Each writeToParcel and its
 * matching Parcel constructor must handle the same fields in the same order, because Parcel reads
 * are positional. getTotalTime hands the whole record to OutChargesCalculate, so this model
 * depends on that utility for its time text.
 */
package com.developer.digital_parking.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.developer.digital_parking.util.OutChargesCalculate;

import java.util.List;

public class VehicleHistryModel {

    private ResponseBean response;

    public ResponseBean getResponse() {
        return response;
    }

    public void setResponse(ResponseBean response) {
        this.response = response;
    }

    public static class ResponseBean {

        /**
         * A primitive int, so it reads 0 when never set, and a 0 from the server cannot be told
         * apart from an absent value.
         */
        private int error_code;
        private String message;
        /**
         * Null until set; there is no empty-list default.
         */
        private List<VehicleHistoryBean> vehicle_history;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public int getError_code() {
            return error_code;
        }

        public void setError_code(int error_code) {
            this.error_code = error_code;
        }

        public List<VehicleHistoryBean> getVehicle_history() {
            return vehicle_history;
        }

        public void setVehicle_history(List<VehicleHistoryBean> vehicle_history) {
            this.vehicle_history = vehicle_history;
        }

        /**
         * The record passed around the app. Its Parcelable form covers every field declared below,
         * including the UI-side expanded flag.
         */
        public static class VehicleHistoryBean implements Parcelable {

            /**
             * Public and mutable, false by default. It is carried through the parcel as a single
             * byte (1 for true, 0 for false), so an expanded state survives being passed to
             * another component.
             */
            public boolean expanded = false;
            private String id;
            private String vehicle_number;
            private String vehicle_type;
            private String vehicle_image;
            private String qr_type;
            private String pass_id;
            /**
             * Set to 0 explicitly. The other int prices and durations also start at 0 by Java
             * default, so 0 means "not set" as much as "free".
             */
            private int base_fare_amount = 0;
            private String vehicle_in_date_time;
            private String vehicle_out_date_time;
            private String vehicle_in_diff;
            private int time_in_days;
            private int time_in_hours;
            private int time_in_minutes;
            /**
             * Null until set. The parcel handles a null value through writeParcelable and
             * readParcelable, so it comes back as null rather than failing.
             */
            private CustomerDetailsBean customer_details;
            private List<PaymentHistoryBean> payment_history;
            private String parking_name;
            private String vehicle_status;
            private String staff_name;
            private String parking_address;
            private List<FaresInfo> fares_info;
            private int total_parking_price;
            private int due_parking_price;
            private int advance_amount;
            /**
             * Declared last but written fourth in the parcel. Only the order of the write and read
             * calls matters, not the order of declarations.
             */
            private String parking_type;

            /**
             * The public no-argument constructor lets the record be created empty and filled
             * through setters. The protected Parcel constructor is reached through CREATOR.
             */
            public VehicleHistoryBean() {
            }

            public String getVehicle_image() {
                return vehicle_image;
            }

            public void setVehicle_image(String vehicle_image) {
                this.vehicle_image = vehicle_image;
            }

            /**
             * Within this class, pass_id is assigned only by the Parcel constructor; there is no
             * setter to change it.
             */
            public String getPass_id() {
                return pass_id;
            }

            public int getTotal_parking_price() {
                return total_parking_price;
            }

            public void setTotal_parking_price(int total_parking_price) {
                this.total_parking_price = total_parking_price;
            }

            public int getBase_fare_amount() {
                return base_fare_amount;
            }

            public void setBase_fare_amount(int base_fare_amount) {
                this.base_fare_amount = base_fare_amount;
            }

            public int getDue_parking_price() {
                return due_parking_price;
            }

            public void setDue_parking_price(int due_parking_price) {
                this.due_parking_price = due_parking_price;
            }

            public int getAdvance_amount() {
                return advance_amount;
            }

            public void setAdvance_amount(int advance_amount) {
                this.advance_amount = advance_amount;
            }

            public String getParking_name() {
                return parking_name;
            }

            public void setParking_name(String parking_name) {
                this.parking_name = parking_name;
            }

            public String getStaff_name() {
                return staff_name;
            }

            public void setStaff_name(String staff_name) {
                this.staff_name = staff_name;
            }

            public String getParking_address() {
                return parking_address;
            }

            public void setParking_address(String parking_address) {
                this.parking_address = parking_address;
            }


            public List<FaresInfo> getFares_info() {
                return fares_info;
            }

            public void setFares_info(List<FaresInfo> fares_info) {
                this.fares_info = fares_info;
            }

            public String getQr_type() {
                return qr_type;
            }

            public void setQr_type(String qr_type) {
                this.qr_type = qr_type;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getVehicle_status() {
                return vehicle_status;
            }

            public void setVehicle_status(String vehicle_status) {
                this.vehicle_status = vehicle_status;
            }

            public String getVehicle_number() {
                return vehicle_number;
            }

            public void setVehicle_number(String vehicle_number) {
                this.vehicle_number = vehicle_number;
            }

            public String getVehicle_type() {
                return vehicle_type;
            }

            public void setVehicle_type(String vehicle_type) {
                this.vehicle_type = vehicle_type;
            }

            public String getVehicle_in_date_time() {
                return vehicle_in_date_time;
            }

            public void setVehicle_in_date_time(String vehicle_in_date_time) {
                this.vehicle_in_date_time = vehicle_in_date_time;
            }

            public String getVehicle_out_date_time() {
                return vehicle_out_date_time;
            }

            public void setVehicle_out_date_time(String vehicle_out_date_time) {
                this.vehicle_out_date_time = vehicle_out_date_time;
            }

            public String getVehicle_in_diff() {
                return vehicle_in_diff;
            }

            public void setVehicle_in_diff(String vehicle_in_diff) {
                this.vehicle_in_diff = vehicle_in_diff;
            }

            public int getTime_in_days() {
                return time_in_days;
            }

            public void setTime_in_days(int time_in_days) {
                this.time_in_days = time_in_days;
            }

            public int getTime_in_hours() {
                return time_in_hours;
            }

            public void setTime_in_hours(int time_in_hours) {
                this.time_in_hours = time_in_hours;
            }

            public int getTime_in_minutes() {
                return time_in_minutes;
            }

            public void setTime_in_minutes(int time_in_minutes) {
                this.time_in_minutes = time_in_minutes;
            }

            public CustomerDetailsBean getCustomer_details() {
                return customer_details;
            }

            public void setCustomer_details(CustomerDetailsBean customer_details) {
                this.customer_details = customer_details;
            }

            public List<PaymentHistoryBean> getPayment_history() {
                return payment_history;
            }

            public void setPayment_history(List<PaymentHistoryBean> payment_history) {
                this.payment_history = payment_history;
            }


            /**
             * Returns 0 because none of the written fields is a file descriptor.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.id);
                dest.writeString(this.vehicle_status);
                dest.writeString(this.parking_name);
                dest.writeString(this.parking_type);
                dest.writeString(this.staff_name);
                dest.writeString(this.parking_address);
                // A Parcel has no plain boolean write at this point, so the flag is encoded as a
                // byte and decoded with readByte() != 0.
                dest.writeByte(this.expanded ? (byte) 1 : (byte) 0);
                dest.writeString(this.vehicle_number);
                dest.writeString(this.vehicle_type);
                dest.writeString(this.vehicle_image);
                dest.writeString(this.qr_type);
                dest.writeString(this.pass_id);
                dest.writeString(this.vehicle_in_date_time);
                dest.writeString(this.vehicle_out_date_time);
                dest.writeString(this.vehicle_in_diff);
                dest.writeInt(this.time_in_days);
                dest.writeInt(this.time_in_hours);
                dest.writeInt(this.time_in_minutes);
                // writeParcelable writes the class name before the contents, which is why the
                // reader needs a class loader; a null reference is written as a null marker.
                dest.writeParcelable(this.customer_details, flags);
                // writeTypedList writes the element count and then each element's fields without
                // class names. A null list is written as -1, which createTypedArrayList turns back
                // into null.
                dest.writeTypedList(this.payment_history);
                dest.writeTypedList(this.fares_info);
                dest.writeInt(this.total_parking_price);
                dest.writeInt(this.base_fare_amount);
                dest.writeInt(this.due_parking_price);
                dest.writeInt(this.advance_amount);
            }

            /**
             * Reads the values in exactly the order writeToParcel wrote them. Each readString or
             * readInt consumes the next value, so a skipped or extra read shifts every later
             * field.
             */
            protected VehicleHistoryBean(Parcel in) {
                this.id = in.readString();
                this.vehicle_status = in.readString();
                this.parking_name = in.readString();
                this.parking_type = in.readString();
                this.staff_name = in.readString();
                this.parking_address = in.readString();
                this.expanded = in.readByte() != 0;
                this.vehicle_number = in.readString();
                this.vehicle_type = in.readString();
                this.vehicle_image = in.readString();
                this.qr_type = in.readString();
                this.pass_id = in.readString();
                this.vehicle_in_date_time = in.readString();
                this.vehicle_out_date_time = in.readString();
                this.vehicle_in_diff = in.readString();
                this.time_in_days = in.readInt();
                this.time_in_hours = in.readInt();
                this.time_in_minutes = in.readInt();
                // The class loader lets readParcelable resolve the CustomerDetailsBean class from
                // the name writeParcelable stored.
                this.customer_details = in.readParcelable(CustomerDetailsBean.class.getClassLoader());
                // Uses the element type's CREATOR because writeTypedList stored no class names.
                // The type must be supplied here, and it must be the same type that was written.
                this.payment_history = in.createTypedArrayList(PaymentHistoryBean.CREATOR);
                this.fares_info = in.createTypedArrayList(FaresInfo.CREATOR);
                this.total_parking_price = in.readInt();
                this.base_fare_amount = in.readInt();
                this.due_parking_price = in.readInt();
                this.advance_amount = in.readInt();
            }

            /**
             * Android finds this by the exact name CREATOR when rebuilding the object from a
             * Parcel, including through readParcelable and createTypedArrayList in other classes.
             */
            public static final Parcelable.Creator<VehicleHistoryBean> CREATOR = new Parcelable.Creator<VehicleHistoryBean>() {
                @Override
                public VehicleHistoryBean createFromParcel(Parcel source) {
                    return new VehicleHistoryBean(source);
                }

                @Override
                public VehicleHistoryBean[] newArray(int size) {
                    return new VehicleHistoryBean[size];
                }
            };


            /**
             * Builds a fresh OutChargesCalculate from this record on every call and returns its
             * total time.
             */
            public String getTotalTime() {
                // Nothing is cached, so each call reflects the record's current fields; changing a
                // field the calculator reads changes the next result.
                return new OutChargesCalculate(this).totalTime();
            }

            public String getParking_type() {
                return parking_type;
            }

            public void setParking_type(String parking_type) {
                this.parking_type = parking_type;
            }



            /**
             * The only public constructor takes a mobile number, so the other six fields stay null
             * until set or until the record is rebuilt from a Parcel.
             */
            public static class CustomerDetailsBean implements Parcelable {

                private String customer_id;
                private String first_name;
                private String last_name;
                private String mobile_number;
                private String address;
                private String state;
                private String city;

                public CustomerDetailsBean(String mobile_number) {
                    this.mobile_number = mobile_number;
                }

                public String getCustomer_id() {
                    return customer_id;
                }

                public void setCustomer_id(String customer_id) {
                    this.customer_id = customer_id;
                }

                public String getFirst_name() {
                    return first_name;
                }

                /**
                 * Returns "first last" only when both parts are non-empty; TextUtils.isEmpty
                 * treats null and "" alike. For example, "A" and "B" give "A B", while "A" with a
                 * null last_name gives "" rather than "A".
                 */
                public String getName() {
                    if (!TextUtils.isEmpty(first_name) && !TextUtils.isEmpty(last_name)) {
                        return first_name+" "+last_name;
                    }else {
                        return "";
                    }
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

                /**
                 * Reads seven strings in the same order writeToParcel writes them: id, first name,
                 * last name, mobile number, address, state, city.
                 */
                protected CustomerDetailsBean(Parcel in) {
                    this.customer_id = in.readString();
                    this.first_name = in.readString();
                    this.last_name = in.readString();
                    this.mobile_number = in.readString();
                    this.address = in.readString();
                    this.state = in.readString();
                    this.city = in.readString();
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Keep this order in step with the Parcel constructor above; every field is a
                 * string, so a misordering goes unnoticed by types and only shows as swapped
                 * values.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.customer_id);
                    dest.writeString(this.first_name);
                    dest.writeString(this.last_name);
                    dest.writeString(this.mobile_number);
                    dest.writeString(this.address);
                    dest.writeString(this.state);
                    dest.writeString(this.city);
                }

                /**
                 * Required by Parcelable. readParcelable in VehicleHistoryBean finds it by this
                 * name through the class loader.
                 */
                public static final Creator<CustomerDetailsBean> CREATOR = new Creator<CustomerDetailsBean>() {
                    @Override
                    public CustomerDetailsBean createFromParcel(Parcel source) {
                        return new CustomerDetailsBean(source);
                    }

                    @Override
                    public CustomerDetailsBean[] newArray(int size) {
                        return new CustomerDetailsBean[size];
                    }
                };
            }

            /**
             * One payment entry, with the amount stored as a String. The only constructor declared
             * takes a Parcel, so the class has no no-argument constructor.
             */
            public static class PaymentHistoryBean implements Parcelable {

                private String id;
                private String amount;
                private String payment_type;
                private String transaction_id;
                private String payment_date_time;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getAmount() {
                    return amount;
                }

                public void setAmount(String amount) {
                    this.amount = amount;
                }

                public String getPayment_type() {
                    return payment_type;
                }

                public void setPayment_type(String payment_type) {
                    this.payment_type = payment_type;
                }

                public String getTransaction_id() {
                    return transaction_id;
                }

                public void setTransaction_id(String transaction_id) {
                    this.transaction_id = transaction_id;
                }

                public String getPayment_date_time() {
                    return payment_date_time;
                }

                public void setPayment_date_time(String payment_date_time) {
                    this.payment_date_time = payment_date_time;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Writes five strings in field order. The Parcel constructor below must read
                    // them in the same order.
                    dest.writeString(this.id);
                    dest.writeString(this.amount);
                    dest.writeString(this.payment_type);
                    dest.writeString(this.transaction_id);
                    dest.writeString(this.payment_date_time);
                }

                protected PaymentHistoryBean(Parcel in) {
                    this.id = in.readString();
                    this.amount = in.readString();
                    this.payment_type = in.readString();
                    this.transaction_id = in.readString();
                    this.payment_date_time = in.readString();
                }

                /**
                 * Passed to createTypedArrayList in VehicleHistoryBean to rebuild the payment list
                 * element by element.
                 */
                public static final Creator<PaymentHistoryBean> CREATOR = new Creator<PaymentHistoryBean>() {
                    @Override
                    public PaymentHistoryBean createFromParcel(Parcel source) {
                        return new PaymentHistoryBean(source);
                    }

                    @Override
                    public PaymentHistoryBean[] newArray(int size) {
                        return new PaymentHistoryBean[size];
                    }
                };
            }


            /**
             * One fare slab, with its hour bounds and amount all held as strings. The fields have
             * no access modifier, so code in the same package can read and write them directly,
             * bypassing the getters. As with PaymentHistoryBean, the only constructor takes a
             * Parcel.
             */
            public static class FaresInfo implements Parcelable {

                String id;
                String user_id;
                String initial_hr;
                String ending_hr;
                String amount;
                String hr_status;
                String veh_type;


                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getUser_id() {
                    return user_id;
                }

                public void setUser_id(String user_id) {
                    this.user_id = user_id;
                }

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

                public String getVeh_type() {
                    return veh_type;
                }

                public void setVeh_type(String veh_type) {
                    this.veh_type = veh_type;
                }


                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes seven strings in field order, matched one for one by the Parcel
                 * constructor below.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.id);
                    dest.writeString(this.user_id);
                    dest.writeString(this.initial_hr);
                    dest.writeString(this.ending_hr);
                    dest.writeString(this.amount);
                    dest.writeString(this.hr_status);
                    dest.writeString(this.veh_type);
                }

                protected FaresInfo(Parcel in) {
                    this.id = in.readString();
                    this.user_id = in.readString();
                    this.initial_hr = in.readString();
                    this.ending_hr = in.readString();
                    this.amount = in.readString();
                    this.hr_status = in.readString();
                    this.veh_type = in.readString();
                }

                /**
                 * Passed to createTypedArrayList in VehicleHistoryBean to rebuild the fares list.
                 */
                public static final Creator<FaresInfo> CREATOR = new Creator<FaresInfo>() {
                    @Override
                    public FaresInfo createFromParcel(Parcel source) {
                        return new FaresInfo(source);
                    }

                    @Override
                    public FaresInfo[] newArray(int size) {
                        return new FaresInfo[size];
                    }
                };
            }
        }
    }
}
