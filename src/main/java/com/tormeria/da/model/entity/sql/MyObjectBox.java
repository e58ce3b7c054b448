/*
 * Describes the database schema as a binary model and returns a store builder that knows every
 * entity in it. builder() asks getModel() for the model bytes, then registers each entity's info
 * object. getModel() sets the model-wide last ids, then calls one buildEntity method per entity in
 * a fixed order, each adding that entity's properties before closing it. Each entity and property
 * carries a small local id plus a long unique id. Each counterpart in builder() has to name the
 * same set of entities.
 */
package com.tormeria.da.model.entity.sql;

import com.tormeria.da.model.entity.sql.Device.Data.DeviceOtherDataModel_;
import com.tormeria.da.model.entity.sql.Device.Data.DeviceSleepModel_;
import com.tormeria.da.model.entity.sql.Device.Data.DeviceStepModel_;
import com.tormeria.da.model.entity.sql.Device.DeviceSettingModel_;
import com.tormeria.da.view.device.nfc.bean.CardInfo_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Has no state; its two entry points are builder() and the private getModel(), which builder()
 * calls.
 */
public class MyObjectBox {

    /**
     * Returns a new, unbuilt BoxStoreBuilder each call, so callers can still configure it before
     * building the store.
     */
    public static BoxStoreBuilder builder() {
        // The model bytes go in first; the entity() calls below then attach per-entity info
        // objects to that model.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // This list and the buildEntity calls in getModel() cover the same twelve entities; an
        // entity present in only one of them leaves the schema and the registered info out of
        // step.
        builder.entity(AppMessageModel_.__INSTANCE);
        builder.entity(BandSportModel_.__INSTANCE);
        builder.entity(DeviceOtherDataModel_.__INSTANCE);
        builder.entity(DeviceSleepModel_.__INSTANCE);
        builder.entity(DeviceStepModel_.__INSTANCE);
        builder.entity(DeviceSettingModel_.__INSTANCE);
        builder.entity(DialBgModel_.__INSTANCE);
        builder.entity(EventModel_.__INSTANCE);
        builder.entity(FamilyVerificationMessageModel_.__INSTANCE);
        builder.entity(ServiceCacheModel_.__INSTANCE);
        builder.entity(SyncModel_.__INSTANCE);
        // CardInfo is the only entity whose info class comes from another package, hence the
        // separate import.
        builder.entity(CardInfo_.__INSTANCE);
        // Handing back the builder rather than a store leaves building, and the single store it
        // yields, to the caller.
        return builder;
    }

    /**
     * Builds a fresh model on each call; the returned byte array is the only output and no state
     * is kept between calls.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The last entity id must equal the highest entity id declared below and its unique id;
        // here 12 and the same long that buildEntityCardInfo gives CardInfo.
        modelBuilder.lastEntityId(12, 3438476787294008160L);
        // No entity below declares an index or a relation, so both "last" markers stay at zero.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);
        // Entities get local ids 1 to 12 in the order of these calls; a new entity takes id 13 and
        // the lastEntityId line has to move with it.
        buildEntityAppMessageModel(modelBuilder);
        buildEntityBandSportModel(modelBuilder);
        buildEntityDeviceOtherDataModel(modelBuilder);
        buildEntityDeviceSleepModel(modelBuilder);
        buildEntityDeviceStepModel(modelBuilder);
        buildEntityDeviceSettingModel(modelBuilder);
        buildEntityDialBgModel(modelBuilder);
        buildEntityEventModel(modelBuilder);
        buildEntityFamilyVerificationMessageModel(modelBuilder);
        buildEntityServiceCacheModel(modelBuilder);
        buildEntitySyncModel(modelBuilder);
        buildEntityCardInfo(modelBuilder);
        // Serialises everything added so far; calling build before the last entityDone would leave
        // an entity open.
        return modelBuilder.build();
    }

    /**
     * Each buildEntity method has the same shape: open the entity, set its id pair and
     * last-property pair, set flags, add properties in id order, then entityDone.
     */
    private static void buildEntityAppMessageModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AppMessageModel");
        // lastPropertyId repeats the id pair of the highest property below, 8 and the messageId
        // unique id; adding a property means bumping both.
        entityBuilder.id(1, 462154991731463484L).lastPropertyId(8, 7134507197110692935L);
        // Every entity in this model gets the same entity flags value 1.
        entityBuilder.flags(1);
        // Each property call gives the stored name and a type code, then a local id and unique id;
        // the id property carries flags 1 in every entity but CardInfo.
        entityBuilder.property("id", 6).id(1, 326641821067715849L).flags(1);
        // Properties with type code 9, the code that ServiceCacheModelCursor reads as String for
        // url and jsonStr, never carry flags anywhere in this model.
        entityBuilder.property("TAG", 9).id(2, 1705442775856239372L);
        entityBuilder.property("appName", 9).id(3, 5572402322580478541L);
        entityBuilder.property("packageName", 9).id(4, 6237143758683903733L);
        entityBuilder.property("versionName", 9).id(5, 6222056180397328596L);
        // Every property that is neither type 9 nor the id carries flags 4, with isSendWarning in
        // DeviceOtherDataModel the one exception.
        entityBuilder.property("versionCode", 5).id(6, 8949703730737371175L).flags(4);
        entityBuilder.property("isOpen", 1).id(7, 8741663565239003593L).flags(4);
        entityBuilder.property("messageId", 5).id(8, 7134507197110692935L).flags(4);
        entityBuilder.entityDone();
    }

    /**
     * Entity id 2, ten properties; distance is its only type 7 property.
     */
    private static void buildEntityBandSportModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("BandSportModel");
        // Last property 10 is isUpToService, matched by its unique id on the final property line.
        entityBuilder.id(2, 5070950357631294209L).lastPropertyId(10, 8217784395413844842L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 7194979794937575959L).flags(1);
        entityBuilder.property("TAG", 9).id(2, 7194435464105178691L);
        entityBuilder.property("mac", 9).id(3, 4472173622838709455L);
        entityBuilder.property("type", 5).id(4, 8664274401311155105L).flags(4);
        entityBuilder.property("timestamp", 6).id(5, 17205227844416133L).flags(4);
        entityBuilder.property("exerciseTimeSecond", 5).id(6, 4768065270227400338L).flags(4);
        entityBuilder.property("step", 5).id(7, 3771847102824084742L).flags(4);
        entityBuilder.property("kcal", 5).id(8, 7528973574850469795L).flags(4);
        entityBuilder.property("distance", 7).id(9, 931935552368441014L).flags(4);
        entityBuilder.property("isUpToService", 1).id(10, 8217784395413844842L).flags(4);
        entityBuilder.entityDone();
    }

    /**
     * Property ids follow declaration order, not the id-first layout of most entities, so here id
     * is property 2.
     */
    private static void buildEntityDeviceOtherDataModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DeviceOtherDataModel");
        entityBuilder.id(3, 3295280668895655468L).lastPropertyId(13, 1233635610711546893L);
        entityBuilder.flags(1);
        // The only property in the model with flags 2; every other non-id, non-type-9 property
        // uses 4.
        entityBuilder.property("isSendWarning", 1).id(1, 7392873470925760603L).flags(2);
        // Being property 2 is fine: the id is chosen by flags 1, not by its position or number.
        entityBuilder.property("id", 6).id(2, 4514956195469863081L).flags(1);
        entityBuilder.property("TAG", 9).id(3, 7877390605943779744L);
        entityBuilder.property("dataType", 9).id(4, 7739353037503055353L);
        entityBuilder.property("typeCategory", 9).id(5, 6384565990144079236L);
        entityBuilder.property("value1", 7).id(6, 4869604808779308491L).flags(4);
        entityBuilder.property("value2", 7).id(7, 3965958844590508654L).flags(4);
        entityBuilder.property("value3", 9).id(8, 4894961973897983825L);
        entityBuilder.property("timestamp", 6).id(9, 3596701598550687268L).flags(4);
        entityBuilder.property("isUpToService", 1).id(10, 5684124347346813128L).flags(4);
        entityBuilder.property("isUpToServiceFile", 1).id(11, 1266101637495680396L).flags(4);
        entityBuilder.property("isUpToCzwService", 1).id(12, 2580913329001909282L).flags(4);
        // Property 13 closes the entity and matches lastPropertyId 13 on the entity line.
        entityBuilder.property("isHealthReportService", 1).id(13, 1233635610711546893L).flags(4);
        entityBuilder.entityDone();
    }

    /**
     * Entity id 4 with nine properties; three upload markers close the list as in the step and
     * other-data entities.
     */
    private static void buildEntityDeviceSleepModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DeviceSleepModel");
        entityBuilder.id(4, 7312366120772784919L).lastPropertyId(9, 2081334965375643428L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 1122387152120638057L).flags(1);
        entityBuilder.property("TAG", 9).id(2, 1567859039090915098L);
        entityBuilder.property("timestamp", 6).id(3, 5609942066883574096L).flags(4);
        entityBuilder.property("dataType", 5).id(4, 6867465532455920659L).flags(4);
        entityBuilder.property("duration", 5).id(5, 1132859128653209954L).flags(4);
        // mac is type 9, so it carries no flags.
        entityBuilder.property("mac", 9).id(6, 50406579580208554L);
        entityBuilder.property("isUpToService", 1).id(7, 886358356342555294L).flags(4);
        entityBuilder.property("isUpToServiceFile", 1).id(8, 1122334882308079876L).flags(4);
        entityBuilder.property("isUpToCzwService", 1).id(9, 2081334965375643428L).flags(4);
        entityBuilder.entityDone();
    }

    /**
     * Lists step, stepAll and kacl before id, giving id property number 4.
     */
    private static void buildEntityDeviceStepModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DeviceStepModel");
        entityBuilder.id(5, 3696257807388423130L).lastPropertyId(10, 3091783606419667882L);
        entityBuilder.flags(1);
        entityBuilder.property("step", 5).id(1, 6640166237515077561L).flags(4);
        entityBuilder.property("stepAll", 5).id(2, 609309864149233446L).flags(4);
        entityBuilder.property("kacl", 5).id(3, 5597499444668559712L).flags(4);
        // Flags 1 marks this as the id even though three properties precede it.
        entityBuilder.property("id", 6).id(4, 4420243914713404875L).flags(1);
        entityBuilder.property("TAG", 9).id(5, 9040320195140119565L);
        entityBuilder.property("timestamp", 6).id(6, 1960857686660053182L).flags(4);
        entityBuilder.property("dataType", 9).id(7, 4784986953264492023L);
        entityBuilder.property("isUpToService", 1).id(8, 2539335086190190091L).flags(4);
        entityBuilder.property("isUpToServiceFile", 1).id(9, 7885651015074571555L).flags(4);
        entityBuilder.property("isUpToCzwService", 1).id(10, 3091783606419667882L).flags(4);
        entityBuilder.entityDone();
    }

    /**
     * The largest entity, with 70 properties numbered 1 to 70 in order.
     */
    private static void buildEntityDeviceSettingModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DeviceSettingModel");
        // lastPropertyId 70 pairs with the language property's unique id; the next property added
        // must take 71 and update this line.
        entityBuilder.id(6, 3189438354025499992L).lastPropertyId(70, 1905432736237004027L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 4389872983029550246L).flags(1);
        entityBuilder.property("TAG", 9).id(2, 1515155110243694653L);
        entityBuilder.property("mac", 9).id(3, 697765935594595664L);
        entityBuilder.property("sedentarinessWarnControl", 5).id(4, 7155678603591223496L).flags(4);
        entityBuilder.property("sedentarinessWarnStartHour", 5).id(5, 574531806726099901L).flags(4);
        entityBuilder.property("sedentarinessWarnStartMinute", 5).id(6, 2172349909246638254L).flags(4);
        entityBuilder.property("sedentarinessWarnEndHour", 5).id(7, 8644327385221654334L).flags(4);
        entityBuilder.property("sedentarinessWarnEndMinute", 5).id(8, 5327328262635429057L).flags(4);
        entityBuilder.property("sedentarinessWarnInterval", 5).id(9, 3611890068416294352L).flags(4);
        entityBuilder.property("lightScreenControl", 5).id(10, 8894859247755689425L).flags(4);
        // clockJson, contactJson and noticeJson are type 9 like other text properties, so no
        // flags.
        entityBuilder.property("clockJson", 9).id(11, 6993334231080273486L);
        entityBuilder.property("weatherControl", 1).id(12, 6533633825114691276L).flags(4);
        entityBuilder.property("hourMeasuringControl", 1).id(13, 6928414796749925360L).flags(4);
        entityBuilder.property("contactJson", 9).id(14, 7380608003968106994L);
        entityBuilder.property("noticeControl", 1).id(15, 5181531135456100609L).flags(4);
        entityBuilder.property("noticeJson", 9).id(16, 5303114028095332479L);
        entityBuilder.property("is12H", 5).id(17, 3103013434116307524L).flags(4);
        entityBuilder.property("drinkWaterControl", 5).id(18, 3649738054551387012L).flags(4);
        entityBuilder.property("drinkWaterStartHour", 5).id(19, 7807218742424962876L).flags(4);
        entityBuilder.property("drinkWaterStartMinute", 5).id(20, 6624990597689994800L).flags(4);
        entityBuilder.property("drinkWaterEndHour", 5).id(21, 2466634645387484482L).flags(4);
        entityBuilder.property("drinkWaterEndMinute", 5).id(22, 2780452216930684474L).flags(4);
        entityBuilder.property("drinkWaterInterval", 5).id(23, 5764486233233537257L).flags(4);
        entityBuilder.property("hrWarnControl", 5).id(24, 670768463214754329L).flags(4);
        entityBuilder.property("hrWarn", 5).id(25, 2228190102826252499L).flags(4);
        entityBuilder.property("lookWarnControl", 5).id(26, 7342469006455466295L).flags(4);
        entityBuilder.property("lookInterval", 5).id(27, 3682793607979259169L).flags(4);
        entityBuilder.property("sportWarnControl", 5).id(28, 1306266457617519127L).flags(4);
        // Timestamp properties here use type code 6, the same code the id uses.
        entityBuilder.property("sportWarnTimestamp", 6).id(29, 1184148928357224565L).flags(4);
        entityBuilder.property("sportRepeat", 9).id(30, 1085886383202313596L);
        entityBuilder.property("eatWarnControl", 5).id(31, 7491035425475610820L).flags(4);
        entityBuilder.property("eatWarnTimestamp", 6).id(32, 274871424300645217L).flags(4);
        entityBuilder.property("eatRepeat", 9).id(33, 5416421013463360054L);
        entityBuilder.property("bookWarnControl", 5).id(34, 8699017582412232233L).flags(4);
        entityBuilder.property("bookWarnTimestamp", 6).id(35, 8436758013049839484L).flags(4);
        entityBuilder.property("bookRepeat", 9).id(36, 323003193084323835L);
        entityBuilder.property("walkWarnControl", 5).id(37, 830196617200224251L).flags(4);
        entityBuilder.property("walkWarnTimestamp", 6).id(38, 2922770583110413816L).flags(4);
        entityBuilder.property("walkRepeat", 9).id(39, 1093746586530340047L);
        entityBuilder.property("redPointShowControl", 5).id(40, 420898203133215344L).flags(4);
        entityBuilder.property("notificationRemindeControlr", 5).id(41, 8446301579634199484L).flags(4);
        entityBuilder.property("hideNotificationContentControl", 5).id(42, 6100891383112771369L).flags(4);
        entityBuilder.property("aerobicFitnessNotificationControl", 5).id(43, 8189098149794042145L).flags(4);
        entityBuilder.property("aerobicFitnessNotificationVal", 5).id(44, 4351989334130266715L).flags(4);
        entityBuilder.property("restingHrNotificationControl", 5).id(45, 885120060290807849L).flags(4);
        entityBuilder.property("restingHrNotificationMinVal", 5).id(46, 1126569019014194259L).flags(4);
        entityBuilder.property("restingHrNotificationMaxVal", 5).id(47, 420759159323836503L).flags(4);
        entityBuilder.property("sleepHrNotificationControl", 5).id(48, 2696289473972256276L).flags(4);
        entityBuilder.property("sleepHrNotificationMinVal", 5).id(49, 5990426417593763922L).flags(4);
        entityBuilder.property("sleepHrNotificationMaxVal", 5).id(50, 7535552723182937965L).flags(4);
        entityBuilder.property("disturbanceModelControl", 5).id(51, 3962422786519764068L).flags(4);
        entityBuilder.property("disturbanceModelStartHour", 5).id(52, 7859778877102962039L).flags(4);
        entityBuilder.property("disturbanceModelStartMinute", 5).id(53, 3060338401122385409L).flags(4);
        entityBuilder.property("disturbanceModelEndHour", 5).id(54, 7603139444096998255L).flags(4);
        entityBuilder.property("disturbanceModelEndMinute", 5).id(55, 1844132901821896962L).flags(4);
        entityBuilder.property("autoOpenSleepMode", 5).id(56, 6527852418044132417L).flags(4);
        entityBuilder.property("sleepModeShowTime", 5).id(57, 6862043915701979719L).flags(4);
        entityBuilder.property("sleepTracking", 5).id(58, 196624268004943323L).flags(4);
        entityBuilder.property("chargeRemind", 5).id(59, 2898759622514632658L).flags(4);
        entityBuilder.property("sleepModelStartHour", 5).id(60, 8994167148156431018L).flags(4);
        entityBuilder.property("sleepModelStartMinute", 5).id(61, 3952890658067430700L).flags(4);
        entityBuilder.property("sleepModelEndHour", 5).id(62, 8996523314670468685L).flags(4);
        entityBuilder.property("sleepModelEndMinute", 5).id(63, 7088941010758679301L).flags(4);
        entityBuilder.property("autoPauseResume", 5).id(64, 2863721348086450701L).flags(4);
        entityBuilder.property("startPrompt", 5).id(65, 9005708249335824159L).flags(4);
        entityBuilder.property("stopPrompt", 5).id(66, 5722423521492136273L).flags(4);
        entityBuilder.property("keyPauseResume", 5).id(67, 7946844017525036450L).flags(4);
        entityBuilder.property("knobTwiddleUp", 5).id(68, 6870002797526611599L).flags(4);
        entityBuilder.property("backToHome", 5).id(69, 3182252167652776558L).flags(4);
        // Final property; its id pair is the one repeated in lastPropertyId above.
        entityBuilder.property("language", 9).id(70, 1905432736237004027L);
        entityBuilder.entityDone();
    }

    /**
     * Entity id 7, four properties; isSelect at 4 is the last.
     */
    private static void buildEntityDialBgModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DialBgModel");
        entityBuilder.id(7, 7000764591206759749L).lastPropertyId(4, 1040467070660257536L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 8798271694880132772L).flags(1);
        entityBuilder.property("mac", 9).id(2, 6116787131113197066L);
        entityBuilder.property("path", 9).id(3, 5413510575663907868L);
        entityBuilder.property("isSelect", 1).id(4, 1040467070660257536L).flags(4);
        entityBuilder.entityDone();
    }

    /**
     * Property names are stored exactly as written, so snake_case names such as create_time and
     * app_version sit beside camelCase ones.
     */
    private static void buildEntityEventModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("EventModel");
        entityBuilder.id(8, 873712955449525420L).lastPropertyId(23, 7704805435623596133L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 3459036582749884379L).flags(1);
        entityBuilder.property("brand", 9).id(2, 274331872803335045L);
        entityBuilder.property("model", 9).id(3, 8713965274577695671L);
        entityBuilder.property("versionSdk", 5).id(4, 5954794558074050896L).flags(4);
        entityBuilder.property("optKey", 9).id(5, 4109212519747423467L);
        entityBuilder.property("optType", 5).id(6, 176862536142565298L).flags(4);
        entityBuilder.property("otherValue", 9).id(7, 7391036008373102655L);
        entityBuilder.property("timeStamp", 6).id(8, 859383968236507238L).flags(4);
        // create_time uses type code 9 while timeStamp above uses 6, so the two time values are
        // stored with different types.
        entityBuilder.property("create_time", 9).id(9, 5167800984057574736L);
        entityBuilder.property("userId", 5).id(10, 7446621313410964341L).flags(4);
        entityBuilder.property("userName", 9).id(11, 9102759760520868220L);
        entityBuilder.property("cityName", 9).id(12, 8154917887508805880L);
        entityBuilder.property("provinceName", 9).id(13, 6157736622951080988L);
        entityBuilder.property("deviceNumber", 9).id(14, 2599855512820833546L);
        entityBuilder.property("remainIntegral", 5).id(15, 2727176198244913256L).flags(4);
        entityBuilder.property("residenceTime", 6).id(16, 3297420268275233728L).flags(4);
        entityBuilder.property("app_version", 9).id(17, 8869273421819109952L);
        entityBuilder.property("os_type", 5).id(18, 3843118617107145345L).flags(4);
        entityBuilder.property("areaType", 5).id(19, 6584307799011648542L).flags(4);
        entityBuilder.property("countryName", 9).id(20, 7258986930388685598L);
        entityBuilder.property("countryCode", 9).id(21, 3581605615822954042L);
        entityBuilder.property("provinceCode", 9).id(22, 152939314670180430L);
        // cityCode, property 23, matches the lastPropertyId pair.
        entityBuilder.property("cityCode", 9).id(23, 7704805435623596133L);
        entityBuilder.entityDone();
    }

    /**
     * Entity id 9 with eight properties; messageCreateTime is its only one with flags.
     */
    private static void buildEntityFamilyVerificationMessageModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("FamilyVerificationMessageModel");
        entityBuilder.id(9, 3164913527775406060L).lastPropertyId(8, 9148914323080951586L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 8029482331517128136L).flags(1);
        entityBuilder.property("TAG", 9).id(2, 4465870272899337248L);
        entityBuilder.property("fromUsername", 9).id(3, 133867767703927759L);
        entityBuilder.property("avatar", 9).id(4, 989540805890597623L);
        entityBuilder.property("nickName", 9).id(5, 2935958220928651410L);
        entityBuilder.property("messageCreateTime", 6).id(6, 6894151384334908267L).flags(4);
        entityBuilder.property("content", 9).id(7, 233812852222902216L);
        entityBuilder.property("type", 9).id(8, 9148914323080951586L);
        entityBuilder.entityDone();
    }

    /**
     * url and content here get property ids 2 and 3, which ServiceCacheModelCursor reads through
     * ServiceCacheModel_ when it writes a row.
     */
    private static void buildEntityServiceCacheModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ServiceCacheModel");
        entityBuilder.id(10, 2179732228666790416L).lastPropertyId(3, 8476861736366888237L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 931463638976234573L).flags(1);
        entityBuilder.property("url", 9).id(2, 1455782536782331302L);
        entityBuilder.property("jsonStr", 9).id(3, 8476861736366888237L);
        entityBuilder.entityDone();
    }

    /**
     * Entity id 11; three properties, type then timestamp after the id.
     */
    private static void buildEntitySyncModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SyncModel");
        entityBuilder.id(11, 2743784251276088686L).lastPropertyId(3, 4871651276997904804L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 4608320564152081443L).flags(1);
        entityBuilder.property("type", 9).id(2, 7428450717535011546L);
        entityBuilder.property("timestamp", 6).id(3, 4871651276997904804L).flags(4);
        entityBuilder.entityDone();
    }

    /**
     * Entity id 12 is the highest, which is why lastEntityId in getModel() repeats this id pair.
     */
    private static void buildEntityCardInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CardInfo");
        entityBuilder.id(12, 3438476787294008160L).lastPropertyId(4, 6280997297535746817L);
        entityBuilder.flags(1);
        // Flags 3 here, unlike the 1 on every other entity's id property.
        entityBuilder.property("id", 6).id(1, 7383233517928202208L).flags(3);
        entityBuilder.property("cardName", 9).id(2, 7069331330705046103L);
        entityBuilder.property("bgID", 5).id(3, 7989990377867905911L).flags(4);
        entityBuilder.property("NFCCardUID", 9).id(4, 6280997297535746817L);
        // Closing the last entity before getModel() calls build.
        entityBuilder.entityDone();
    }
}
