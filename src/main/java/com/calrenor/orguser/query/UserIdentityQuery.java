/*
 * Builds the select over BOE_USER_IDENTITY that fetches a user's identities. It filters by user id
 * and identity state and sorts by IDENTITY_TYPE ascending.
 */
package com.calrenor.orguser.query;

import com.calrenor.kduck.dao.definition.BeanDefDepository;
import com.calrenor.kduck.dao.definition.BeanEntityDef;
import com.calrenor.kduck.dao.query.QueryCreator;
import com.calrenor.kduck.dao.query.QuerySupport;
import com.calrenor.kduck.dao.sqlbuilder.ConditionBuilder;
import com.calrenor.kduck.dao.sqlbuilder.SelectBuilder;

import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class UserIdentityQuery implements QueryCreator {

  @Override
  public QuerySupport createQuery(Map<String, Object> paramMap, BeanDefDepository beanDefDepository) {
    BeanEntityDef entityDef = beanDefDepository.getEntityDef("BOE_USER_IDENTITY");
    SelectBuilder selectBuilder = new SelectBuilder(entityDef, paramMap);
    // The third argument names the paramMap key. These keys match the HrUserIdentity constants
    // userInfoId and identityState.
    selectBuilder.where()
            .and("USER_INFO_ID", ConditionBuilder.ConditionType.EQUALS, "userInfoId")
            .and("IDENTITY_STATE", ConditionBuilder.ConditionType.EQUALS, "identityState")
            .orderBy().asc("IDENTITY_TYPE");

    return selectBuilder.build();
  }
}
