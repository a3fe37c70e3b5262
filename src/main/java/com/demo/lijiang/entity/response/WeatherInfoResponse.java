/*
 * Holds a weather reply as a tree of public-field objects: the top level keeps error text, code
 * and id beside a body, which groups a current reading, three day forecasts, a city block and a
 * time string. Every class in the tree implements Serializable, so a whole reply, nested beans
 * included, can pass through Java object serialization. There are no methods, so callers read and
 * write fields directly and must null-check each nested reference, because an unset object field
 * stays null and an unset int stays 0.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;

public class WeatherInfoResponse implements Serializable{

    public String showapi_res_error;
    public int showapi_res_code;
    public ShowapiResBodyBean showapi_res_body;
    /**
     * scenicName stands apart from the showapi_ prefixed fields beside it, and like every field it
     * stays null until something assigns it.
     */
    public String scenicName;
    public String showapi_res_id;

public static class ShowapiResBodyBean implements Serializable {

        /**
         * To reach one pollutant value a caller walks showapi_res_body, then now, then aqiDetail,
         * checking each for null on the way.
         */
        public NowBean now;
        public F1Bean f1;
        public F2Bean f2;
        public F3Bean f3;
        public int ret_code;
        public CityInfoBean cityInfo;
        public String time;

        public static class NowBean implements Serializable {

            public String weather;
            public String weather_code;
            public String temperature;
            public String weather_pic;
            public String sd;
            public String temperature_time;
            public AqiDetailBean aqiDetail;
            /**
             * aqi here and aqi inside aqiDetail are separate fields, and nothing in these classes
             * keeps them equal.
             */
            public String aqi;
            public String wind_direction;
            public String wind_power;

            public static class AqiDetailBean implements Serializable {

                public String no2;
                public String so2;
                public String o3;
                public String co;
                public String pm10;
                public String aqi;
                public String o3_8h;
                public String num;
                public String area;
                public String primary_pollutant;
                public String pm2_5;
                public String quality;
            }
        }

        /**
         * F1Bean, F2Bean and F3Bean declare the same eighteen fields but are distinct types, so
         * none can be assigned to another, and code that treats the three days alike must handle
         * each type or copy field by field.
         */
        public static class F1Bean implements Serializable {

            public String jiangshui;
            public String day_weather_pic;
            public String night_wind_direction;
            public String day;
            public String day_wind_power;
            public String night_air_temperature;
            public String night_weather;
            public String night_weather_pic;
            public String day_air_temperature;
            public String day_weather;
            public String sun_begin_end;
            public String day_weather_code;
            /**
             * weekday is the only int in the forecast bean, while temperatures and codes stay
             * strings, so arithmetic on them needs parsing first.
             */
            public int weekday;
            public String ziwaixian;
            public String night_weather_code;
            public String night_wind_power;
            public String day_wind_direction;
            public String air_press;
        }

        public static class F2Bean implements Serializable {

            public String jiangshui;
            public String day_weather_pic;
            public String night_wind_direction;
            public String day;
            public String day_wind_power;
            public String night_air_temperature;
            public String night_weather;
            public String night_weather_pic;
            public String day_air_temperature;
            public String day_weather;
            public String sun_begin_end;
            public String day_weather_code;
            public int weekday;
            public String ziwaixian;
            public String night_weather_code;
            public String night_wind_power;
            public String day_wind_direction;
            public String air_press;
        }

        public static class F3Bean implements Serializable {

            public String jiangshui;
            public String day_weather_pic;
            public String night_wind_direction;
            public String day;
            public String day_wind_power;
            public String night_air_temperature;
            public String night_weather;
            public String night_weather_pic;
            public String day_air_temperature;
            public String day_weather;
            public String sun_begin_end;
            public String day_weather_code;
            public int weekday;
            public String ziwaixian;
            public String night_weather_code;
            public String night_wind_power;
            public String day_wind_direction;
            public String air_press;
        }

        public static class CityInfoBean implements Serializable {

            public String c12;
            public String c9;
            public String c10;
            public String c11;
            public String c7;
            public String c8;
            public String c5;
            public String c6;
            public String c3;
            public String c4;
            public String c1;
            public String c2;
            /**
             * latitude and longitude are the only doubles here, and unset they read 0.0, which is
             * also a valid coordinate, so 0.0 alone does not show the value was missing.
             */
            public double latitude;
            public String c15;
            public String c16;
            public String c17;
            public double longitude;
        }
    }
}
