package com.huawei.hiresearch.sensor.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.huawei.hihealthkit.data.store.HiHealthDataStore;
import com.huawei.hiresearch.common.model.user.UserProfileInfo;
import com.huawei.hiresearch.sensor.config.HiResearchDataPermissionConfig;
import com.huawei.hiresearch.sensor.config.hihealth.PersonalDataPermissionConfig;
import com.huawei.hiresearch.sensor.model.response.UserProfileInfoResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The user profile, read through the health kit (its stand-in holds what the test puts in).
 */
@RunWith(RobolectricTestRunner.class)
public class UserProfileServiceTest {
    @Test
    public void profileInfoAndFeatureDataCarryGenderBirthdayHeightAndWeight() {
        Context context = RuntimeEnvironment.getApplication();
        new AuthService(context, 60000).requestAuth(new HiResearchDataPermissionConfig(new PersonalDataPermissionConfig(1)))
            .blockingFirst();
        HiHealthDataStore.putUserInfo(context, 1, 19900215, 176, 68.5f);
        UserProfileService service = new UserProfileService(context, 60000);

        UserProfileInfoResp info = (UserProfileInfoResp) service.queryProfileInfo().blockingFirst();
        UserProfileInfoResp feature = (UserProfileInfoResp) service.queryProfileFeatureData().blockingFirst();

        assertTrue(info.getSuccess());
        assertEquals(Integer.valueOf(1), info.getData().getGender());
        assertEquals(Integer.valueOf(19900215), info.getData().getBirthday());
        assertTrue(feature.getSuccess());
        UserProfileInfo body = feature.getData();
        assertEquals(176, body.getHeight());
        assertEquals(68.5f, body.getWeight(), 0.001f);
    }
}
