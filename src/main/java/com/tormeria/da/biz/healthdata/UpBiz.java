package com.tormeria.da.biz.healthdata;

/**
 * The shapes of the readings in the health files kept in cloud storage, one class per file type.
 * Field names follow the JSON written by the upload (HealthOssUpBean), so a downloaded file reads
 * back into these with Gson.
 */
public class UpBiz {

    public static class Base {
        private long timestamp;

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }
    }

    public static class Step extends Base {
        private int step;
        private int stepAll;
        private int kacl;

        public int getStep() {
            return step;
        }

        public int getStepAll() {
            return stepAll;
        }

        public int getKacl() {
            return kacl;
        }
    }

    public static class Sleep extends Base {
        private int dataType;
        private int duration;
        private String mac;

        public int getDataType() {
            return dataType;
        }

        public int getDuration() {
            return duration;
        }

        public String getMac() {
            return mac;
        }
    }

    public static class Heart extends Base {
        private int heart;

        public int getHeart() {
            return heart;
        }
    }

    public static class BloodPressure extends Base {
        private int systolicPressure;
        private int diastolicPressure;

        public int getSystolicPressure() {
            return systolicPressure;
        }

        public int getDiastolicPressure() {
            return diastolicPressure;
        }
    }

    public static class BloodOxygen extends Base {
        private int bloodOxygen;

        public int getBloodOxygen() {
            return bloodOxygen;
        }
    }

    public static class BloodGlucose extends Base {
        private float bloodSugar;
        private int isReal;

        public float getBloodSugar() {
            return bloodSugar;
        }

        public int getIsReal() {
            return isReal;
        }
    }

    public static class Immunity extends Base {
        private int immunity;

        public int getImmunity() {
            return immunity;
        }
    }

    public static class Temperature extends Base {
        private float temperature;

        public float getTemperature() {
            return temperature;
        }
    }

    public static class Fatigue extends Base {
        private int fatigue;

        public int getFatigue() {
            return fatigue;
        }
    }
}
