/*
 * Works out how long a vehicle has been parked, from its in-time string to the current clock, and
 * what it owes, using the fare entries of the stored user's get_$2W() list minus the sum of its
 * payment history. The constructor runs the whole chain: convertDateInMils parses the in-time,
 * calculateTime splits the elapsed time into days, hours, minutes and seconds and stores them in
 * map and calculateChargeBean, and calculateCharge reads map back to fill in the paid, due and
 * total amounts and the price ratio. Callers read the results from calculateChargeBean and
 * totalTime.
 */
package com.developer.digital_parking.util;

import android.util.Log;

import com.developer.digital_parking.model.CalculateChargeBean;
import com.developer.digital_parking.model.LoginModel;
import com.developer.digital_parking.model.VehicleHistryModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class OutChargesCalculate {
    /**
     * Vehicle in-time in epoch milliseconds, or 0 when it could not be parsed.
     */
    long milliseconds;
    /**
     * Sum of the payment history amounts, added to by calculateCharge.
     */
    private int totalPaid;
    VehicleHistryModel.ResponseBean.VehicleHistoryBean data;
    /**
     * Filled by calculateTime under the Day, Hour, Minute and Sec keys and read back by
     * calculateCharge.
     */
    public Map<String, Integer> map;
    public static String Day="day";
    public static String Hour="hour";
    public static String Minute="min";
    public static String Sec="sec";
    public CalculateChargeBean calculateChargeBean;

    public OutChargesCalculate(VehicleHistryModel.ResponseBean.VehicleHistoryBean data) {
        this.data = data;
        // Order matters: calculateTime needs milliseconds and the bean, then calls
        // calculateCharge, which needs data and map.
        milliseconds=convertDateInMils(data.getVehicle_in_date_time());
        calculateChargeBean=new CalculateChargeBean();
        calculateTime(milliseconds);
    }

    /**
     * The parked time as the out screens show it. Day positive, so 1, 2, 5 gives "1 Days 2 Hour 5
     * Min"; day 0 with hour positive gives "2 Hour 5 Min"; day and hour 0 with minute positive
     * gives "5 Min". Zero parts after the leading one are still shown, so 1 hour 0 min gives
     * "1 Hour 0 Min". Only all three being 0 returns "".
     */
    public String totalTime() {
        if (calculateChargeBean.getDay() > 0) {
            return calculateChargeBean.getDay() + " Days " + calculateChargeBean.getHour() + " Hour " + calculateChargeBean.getMin() + " Min";
        } else if (calculateChargeBean.getHour() > 0) {
            return calculateChargeBean.getHour() + " Hour " + calculateChargeBean.getMin() + " Min";
        } else if (calculateChargeBean.getMin() > 0) {
            return calculateChargeBean.getMin() + " Min";
        }

        // Reached when day, hour and minute are all 0.
        return "";
    }

    public long convertDateInMils(String datestr){
        // 12-hour clock with an AM/PM marker, parsed in the default time zone with English markers.
        // Non-lenient parsing rejects dates such as 31-02.
        String pattern = "dd-MM-yyyy hh:mm a";
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setLenient(false);
        try {
            long utcMillis = format.parse(datestr).getTime();
           Log.e("convertDateInMils: ", ""+utcMillis );
            return  utcMillis;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // An unparsable date falls through to 0, so elapsed time is measured from the epoch and
        // the day branch of calculateCharge is taken.
        return 0L;
    }

    public  Map<String, Integer> calculateTime(long StartMils){
        map=new HashMap<>();
        Calendar calNow = Calendar.getInstance();
        Calendar calSet = (Calendar) calNow.clone();

        calSet.setTimeInMillis(StartMils);

        Date startDate = new Date();
        Date endDate = new Date();

// Set the date for both of the calendar instance
        startDate.setTime(calSet.getTimeInMillis());
        endDate.setTime(calNow.getTimeInMillis());

// Get the represented date in milliseconds
        long nMilliSeconds = (endDate.getTime() - startDate.getTime());

        // Example: 1 day 2 h 5 min 30 s ago is 93930000 ms; dividing by 86400000 gives 1 day and
        // leaves 7530000 ms, which is 2 hours and leaves 330000, which is 5 minutes and leaves
        // 30000, which is 30 seconds.
        int numDaysOfPermanence = (int)(nMilliSeconds / (86400 * 1000));

        String timeString="duration: ";
        if(numDaysOfPermanence>0){
            timeString=timeString+numDaysOfPermanence+" day ";

        }
        nMilliSeconds=nMilliSeconds-(86400L *1000*numDaysOfPermanence);
        //calculating hours
        int numHoursOfPermanence = (int)(nMilliSeconds/(60 * 60 * 1000));
        if(numHoursOfPermanence>0){
            timeString=timeString+numHoursOfPermanence+" hour ";
        }
        nMilliSeconds=nMilliSeconds-(60 * 60 * 1000 * numHoursOfPermanence);
        //calculating minutes
        int numMinutesOfPermanence = (int)(nMilliSeconds/(60 * 1000));
        if(numMinutesOfPermanence>0){
            timeString=timeString+numMinutesOfPermanence+" min ";
        }
        nMilliSeconds=nMilliSeconds-(60 * 1000 * numMinutesOfPermanence);
        int numSeconds = (int)(nMilliSeconds/1000);
        if(numSeconds>0){
            timeString=timeString+numSeconds+" sec";
        }


        // The built text is only logged; seconds go into map but not into calculateChargeBean.
        Log.e("CalculateTime: ", timeString );
        map.put(Day,numDaysOfPermanence);
        map.put(Hour,numHoursOfPermanence);
        map.put(Minute,numMinutesOfPermanence);
        map.put(Sec,numSeconds);

        // The bean keeps the unrounded parts that totalTime shows; the rounding in calculateCharge
        // works on local copies.
        calculateChargeBean.setDay(numDaysOfPermanence);
        calculateChargeBean.setHour(numHoursOfPermanence);
        calculateChargeBean.setMin(numMinutesOfPermanence);
        calculateCharge();
        return map;
    }

    public void calculateCharge(){
        if(data.getPayment_history()!=null) {
            for (VehicleHistryModel.ResponseBean.VehicleHistoryBean.PaymentHistoryBean paymentHistoryBean : data.getPayment_history()) {
                // A non-numeric amount throws NumberFormatException out of the constructor.
                totalPaid=totalPaid+Integer.parseInt(paymentHistoryBean.getAmount());
            }
        }

        Integer day=map.get(Day);
        Integer hour=map.get(Hour);
        Integer min=map.get(Minute);

        if(day<1){
            // Two or more minutes past the hour bill the next hour: 2 h 5 min bills 3 hours, 2 h 1
            // min bills 2.
            if(min>1){
                hour+=1;
            }
            List<Integer> amt=new ArrayList<>();
            // Example: a bs_fare band 0-2 at 20 and a per_hr band 2-24 at 10 with 3 billed hours;
            // the bs_fare band is passed and adds 20, the per_hr band contains 3 and adds (3 - 2)
            // * 10 = 10, so charges are 30, and with 10 paid, due is 20 and total 30.
            for(LoginModel.ResponseBean.ResultBean.FareInfoPriceBean._$2WBean priceBean:PrefManager.getUser().getFare_info_price().get_$2W()){

                Integer amount=Integer.parseInt(priceBean.getAmount());
                Integer initialHr=Integer.parseInt(priceBean.getInitial_hr());
                Integer endingHr=Integer.parseInt(priceBean.getEnding_hr());
                // A band containing the billed hour, or one already passed, adds its flat amount;
                // a band not yet reached adds nothing.
                if(priceBean.getHr_status().equalsIgnoreCase("bs_fare")){
                    if(initialHr<hour && endingHr>=hour){
                        amt.add(amount);
                    }else{
                        if(endingHr<=hour){
                            amt.add(amount);
                            // Only fully passed bands set the price ratio, so the last such band
                            // in the list wins.
                            calculateChargeBean.setPriceRatio("(Hr.)*(Amt.)"+hour+"*"+amount);
                        }

                    }

                }else if(priceBean.getHr_status().equalsIgnoreCase("per_hr")){
                    // A band containing the hour charges the hours past its start; a passed band
                    // charges its full width.
                    if(initialHr<hour && endingHr>=hour){
                        int remain_hr=hour-initialHr;
                        int total=remain_hr*amount;
                        amt.add(total);
                    }else{
                        if(endingHr<=hour){
                            int remain_hr=endingHr-initialHr;
                            int total=remain_hr*amount;
                            amt.add(total);
                            calculateChargeBean.setPriceRatio("(Hr.)*(Amt.)"+remain_hr+"*"+amount);
                        }

                    }
                }

            }

            int charges=0;
            for(int i=0;i<amt.size();i++){
                charges=charges+amt.get(i);
            }
            int dueAmt=charges-totalPaid;
            // Adding totalPaid back makes the total equal the summed charges.
            int totalAmt=dueAmt+totalPaid;
            Log.e("calculateCharge: ", ""+totalAmt );
            calculateChargeBean.setAdAmt(totalPaid);
            calculateChargeBean.setDueAmt(dueAmt);
            calculateChargeBean.setTotalAmt(totalAmt);

        }else  if(day>=1){
           // Over a day, two or more extra hours bill another day: 1 day 2 h bills 2 days, 1 day 1
           // h 59 min bills 1.
           if(hour>1){
               day+=1;
           }
            int maxfare=0;
            for(LoginModel.ResponseBean.ResultBean.FareInfoPriceBean._$2WBean priceBean:PrefManager.getUser().getFare_info_price().get_$2W()){

                // The last max entry sets the daily rate; with none it stays 0 and the charge is
                // 0.
                if(priceBean.getHr_status().equalsIgnoreCase("max")){

                    maxfare=Integer.parseInt(priceBean.getAmount());
                }
            }
            // Example: rate 100 over 2 billed days is 200; with 50 paid, due is 150.
            int totalAmount=maxfare*day;
            int dueAmt=totalAmount-totalPaid;
            Log.e("calculateChargeDay: ", ""+dueAmt );
            calculateChargeBean.setAdAmt(totalPaid);
            calculateChargeBean.setDueAmt(dueAmt);
            calculateChargeBean.setTotalAmt(totalAmount);
            calculateChargeBean.setPriceRatio("(Day)*(Amt.)"+day+"*"+maxfare);
        }
    }


}
