-- Tables of the service, created at each start when missing (spring.sql.init.mode: always).
-- Table names are written as the code most often writes the entity code, columns are the
-- UPPER_SNAKE forms of the map keys the code writes and reads. Ids are framework-generated strings.

-- HR org/user data (filled by the HR sync) ------------------------------------------------------

CREATE TABLE IF NOT EXISTS BOE_ORG_INFO (
    ORG_ID                VARCHAR(64)   NOT NULL,
    ORG_CODE              VARCHAR(64),
    ORG_NAME              VARCHAR(255),
    SHORT_ORG_NAME        VARCHAR(255),
    CHANGE_TYPE           VARCHAR(64),
    OPERATE_TIME          VARCHAR(64),
    ORG_LEVEL             VARCHAR(64),
    DEPUTY_CHARGER        VARCHAR(255),
    DIVISIONAL_CHARGER    VARCHAR(255),
    IS_INIT_VALUE         VARCHAR(64),
    CHARGER               VARCHAR(255),
    IS_HISTORY            VARCHAR(64),
    ORG_PARENT_ID         VARCHAR(64),
    ORG_PARENT_CODE       VARCHAR(64),
    ORG_PARENT_NAME       VARCHAR(255),
    SHORT_ORG_PARENT_NAME VARCHAR(255),
    DATA_PATH             VARCHAR(1000),
    EFFECTIVE_STATUS      VARCHAR(16),
    PRIMARY KEY (ORG_ID),
    KEY IDX_BOE_ORG_INFO_CODE (ORG_CODE),
    KEY IDX_BOE_ORG_INFO_PARENT (ORG_PARENT_ID)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- HrUserInfo keys, every value is text (dates as the HR interface sends them)
CREATE TABLE IF NOT EXISTS BOE_USER_INFO (
    USER_INFO_ID          VARCHAR(64)   NOT NULL,
    USER_CODE             VARCHAR(64),
    SEX                   VARCHAR(32),
    USER_NAME             VARCHAR(255),
    MOBILE                VARCHAR(64),
    RANK                  VARCHAR(255),
    TELEPHONE             VARCHAR(64),
    PAYROLL_PLACE         VARCHAR(255),
    TYPE                  VARCHAR(64),
    WORKPLACE             VARCHAR(255),
    EMAIL                 VARCHAR(255),
    STATUS                VARCHAR(16),
    ORG_ID                VARCHAR(64),
    ORG_PATH_ID           VARCHAR(1000),
    ORG_PATH              VARCHAR(1000),
    JOB_NAME              VARCHAR(255),
    ID_CARD_NUM           VARCHAR(64),
    POLITY                VARCHAR(255),
    MARITAL               VARCHAR(64),
    EDUCATION             VARCHAR(255),
    RESIDENCE_PLACE       VARCHAR(255),
    AGE                   VARCHAR(16),
    BIRTHDAY              VARCHAR(64),
    POSITION              VARCHAR(255),
    NATION                VARCHAR(64),
    B_PAY_PLACE           VARCHAR(255),
    B_PAY_PLC_DESCR       VARCHAR(255),
    B_EDU_TYPE_DESCR      VARCHAR(255),
    GRADUATE_SCHOOL       VARCHAR(255),
    GRADUATION_TIME       VARCHAR(64),
    STUDYABROAD           VARCHAR(16),
    DUTY_NAME             VARCHAR(255),
    POS_BEG_DATE          VARCHAR(64),
    CG_SIL_DESCR          VARCHAR(255),
    CG_SIL_DESCR_2        VARCHAR(255),
    RECRUITMENT_CHANNELS  VARCHAR(255),
    NATIONALITY           VARCHAR(255),
    NATIONNALITY          VARCHAR(255),
    NATIVE_PLACE          VARCHAR(255),
    HUKOU_TP_DESCR        VARCHAR(255),
    ID_CLASS              VARCHAR(255),
    ID_CARD               VARCHAR(64),
    REGRESIDENCE          VARCHAR(255),
    B_BEG_DT              VARCHAR(64),
    B_END_DT              VARCHAR(64),
    HIGHEST_EDUCATION     VARCHAR(255),
    B_HIST_EDLVL          VARCHAR(255),
    FAMILY_ADDRESS        VARCHAR(1000),
    B_NOW_ADDRESS         VARCHAR(1000),
    STD_POSITION          VARCHAR(255),
    B_BAND_ID             VARCHAR(255),
    WORK_4BOE             VARCHAR(1000),
    WORK_4COMPANY         VARCHAR(255),
    TIME_2WORK            VARCHAR(64),
    B_WORKPLACE           VARCHAR(255),
    B_TITLE_TYPE          VARCHAR(255),
    B_TITLE_MAJOR         VARCHAR(255),
    B_POSBEG_DT           VARCHAR(64),
    DIMISSION_TIME        VARCHAR(64),
    IS_MGR                VARCHAR(16),
    DJ_POLITY             VARCHAR(255),
    PRIMARY KEY (USER_INFO_ID),
    KEY IDX_BOE_USER_INFO_CODE (USER_CODE),
    KEY IDX_BOE_USER_INFO_ORG (ORG_ID)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS BOE_USER_IDENTITY (
    USER_IDENTITY_ID      VARCHAR(64)   NOT NULL,
    IDENTITY_TYPE         VARCHAR(64),
    IDENTITY_STATE        INT,
    USER_INFO_ID          VARCHAR(64),
    PRIMARY KEY (USER_IDENTITY_ID),
    KEY IDX_BOE_USER_IDENTITY_USER (USER_INFO_ID)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- The HR interface mock (/mockremoteuser/*) serves these, same shape as the real tables
CREATE TABLE IF NOT EXISTS BOE_ORG_INFO_MOCK LIKE BOE_ORG_INFO;

CREATE TABLE IF NOT EXISTS BOE_USER_INFO_MOCK LIKE BOE_USER_INFO;

-- Political status changes sent to the other systems (key opearteTime as the code spells it)
CREATE TABLE IF NOT EXISTS SEND_POLITY_LOG (
    SEND_POLITY_LOG_ID    VARCHAR(64)   NOT NULL,
    OPEARTE_TIME          DATETIME(3),
    POLITY                VARCHAR(255),
    SOURCE                VARCHAR(64),
    USER_CODE             VARCHAR(64),
    PRIMARY KEY (SEND_POLITY_LOG_ID)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Sync and call logs ------------------------------------------------------------------------------

CREATE TABLE IF NOT EXISTS BOE_SYNC_LOG (
    SYNC_LOG_ID            VARCHAR(64)  NOT NULL,
    SYNC_START_TIME        DATETIME(3),
    SYNC_END_TIME          DATETIME(3),
    SYNC_OBJECT            VARCHAR(255),
    SYNC_STATE             INT,
    SYNC_RESULT            VARCHAR(1000),
    SYNC_DATA_COUNT        INT,
    SYNC_DATA_ADD_COUNT    INT,
    SYNC_DATA_UPDATE_COUNT INT,
    SYNC_DATA_DEL_COUNT    INT,
    PRIMARY KEY (SYNC_LOG_ID),
    KEY IDX_BOE_SYNC_LOG_OBJECT (SYNC_OBJECT, SYNC_STATE)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS DIFF_LOG_INFO (
    DIFF_LOG_INFO_ID      VARCHAR(64)   NOT NULL,
    OBJECT_ID             VARCHAR(64),
    CLASS_NAME            VARCHAR(255),
    PROPERTY_NAME         VARCHAR(255),
    ORIGIN_VALUE          TEXT,
    FETCH_VALUE           TEXT,
    CREATE_TIME           DATETIME(3),
    PRIMARY KEY (DIFF_LOG_INFO_ID)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS diff_log (
    DIFF_LOG_ID           VARCHAR(64)   NOT NULL,
    OBJECT_ID             VARCHAR(64),
    OBJECT_NAME           VARCHAR(255),
    OBJECT_TYPE           VARCHAR(64),
    OPERATE_NAME          VARCHAR(64),
    CREATE_TIME           DATETIME(3),
    PRIMARY KEY (DIFF_LOG_ID)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS K_RECORD_LOG (
    RECORD_LOG_ID         VARCHAR(64)   NOT NULL,
    LOG_DESC              VARCHAR(255),
    START_TIME            DATETIME(3),
    END_TIME              DATETIME(3),
    LOG_PARAMS            TEXT,
    LOG_RT_VALUE          TEXT,
    LOG_STATUS            INT,
    ERR_MSG               TEXT,
    PRIMARY KEY (RECORD_LOG_ID)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- PeopleSoft award calls
CREATE TABLE IF NOT EXISTS hr_sync_log (
    SYNC_LOG_ID           VARCHAR(64)   NOT NULL,
    BUSINESS_ID           VARCHAR(64),
    SYNC_CONTENT          TEXT,
    SYNC_TIME             DATETIME(3),
    SYNC_STATE            INT,
    LOG_RESULT            TEXT,
    PRIMARY KEY (SYNC_LOG_ID),
    KEY IDX_HR_SYNC_LOG_BUSINESS (BUSINESS_ID)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Serial numbers: CONFIG_EXPRESSION placeholders {sequence:000000}, {datetime:yyyyMMdd}, {timestamp:x}
CREATE TABLE IF NOT EXISTS PARTY_FEE_SERIAL_NUMBER (
    CONFIG_ID             VARCHAR(64)   NOT NULL,
    CONFIG_NAME           VARCHAR(255),
    CONFIG_CODE           VARCHAR(64),
    CONFIG_EXPRESSION     VARCHAR(255),
    SEQUENCE_VALUE        BIGINT,
    PRIMARY KEY (CONFIG_ID),
    UNIQUE KEY UK_PARTY_FEE_SERIAL_NUMBER_CODE (CONFIG_CODE)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- To-do items --------------------------------------------------------------------------------------

-- TodoItemPo keys, TODO_USER, FIELD_INFO and OPERATE_INFO hold JSON arrays
CREATE TABLE IF NOT EXISTS K_TODO_ITEM (
    ITEM_ID               VARCHAR(64)   NOT NULL,
    ITEM_NAME             VARCHAR(255),
    ITEM_ICON             VARCHAR(255),
    ITEM_CODE             VARCHAR(64),
    ITEM_GROUP            VARCHAR(255),
    ITEM_TYPE             VARCHAR(64),
    ITEM_STATE            INT,
    BUSINESS_ID           VARCHAR(64),
    BPM_STATE             VARCHAR(64),
    SYSTEM_CODE           VARCHAR(64),
    SYSTEM_TYPE           VARCHAR(64),
    SCOPE_ID              VARCHAR(64),
    ITEM_NUMBER           VARCHAR(64),
    TODO_USER             TEXT,
    FIELD_INFO            TEXT,
    OPERATE_INFO          TEXT,
    ASSIGN_USER_ID        VARCHAR(64),
    ASSIGN_USER           VARCHAR(255),
    ASSIGN_DATE           DATETIME(3),
    PROCESS_USER_ID       VARCHAR(64),
    PROCESS_USER          VARCHAR(255),
    PROCESS_DATE          DATETIME(3),
    PRIMARY KEY (ITEM_ID),
    KEY IDX_K_TODO_ITEM_BUSINESS (BUSINESS_ID)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- One row per user of an item (TodoUserPo)
CREATE TABLE IF NOT EXISTS K_TODO_USER (
    TODO_USER_ID          VARCHAR(64)   NOT NULL,
    ITEM_ID               VARCHAR(64),
    USER_ID               VARCHAR(64),
    USER_NAME             VARCHAR(255),
    PRIMARY KEY (TODO_USER_ID),
    KEY IDX_K_TODO_USER_ITEM (ITEM_ID),
    KEY IDX_K_TODO_USER_USER (USER_ID)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- TodoConfigPo keys plus the extended params systemCode and itemGroupName, CUSTOM_FIELD is JSON.
-- No ITEM_ID, ITEM_STATE or ASSIGN_DATE here: TodoItemQuery names those unqualified in its join.
CREATE TABLE IF NOT EXISTS k_todo_config (
    CONFIG_ID             VARCHAR(64)   NOT NULL,
    ITEM_CODE             VARCHAR(64),
    ITEM_NAME             VARCHAR(255),
    ITEM_GROUP            VARCHAR(255),
    ITEM_GROUP_NAME       VARCHAR(255),
    ITEM_TYPE             VARCHAR(64),
    ITEM_ICON             VARCHAR(255),
    DESCRIPTION           VARCHAR(1000),
    IS_ENABLED            INT,
    CUSTOM_FIELD          TEXT,
    SYSTEM_CODE           VARCHAR(64),
    PRIMARY KEY (CONFIG_ID),
    KEY IDX_K_TODO_CONFIG_CODE (ITEM_CODE, SYSTEM_CODE)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS k_todo_message (
    TODO_MESSAGE_ID       VARCHAR(64)   NOT NULL,
    IS_SEND_MESSAGE       INT,
    MESSAGE_CODE          VARCHAR(64),
    CONFIG_ID             VARCHAR(64),
    PRIMARY KEY (TODO_MESSAGE_ID),
    KEY IDX_K_TODO_MESSAGE_CONFIG (CONFIG_ID)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Per item and user (TodoItemLog)
CREATE TABLE IF NOT EXISTS k_todo_item_log (
    LOG_ID                VARCHAR(64)   NOT NULL,
    ITEM_ID               VARCHAR(64),
    USER_ID               VARCHAR(64),
    BUSINESS_ID           VARCHAR(64),
    STEP_CODE             VARCHAR(64),
    STATE                 INT,
    HANDLE_TIME           DATETIME(3),
    PRIMARY KEY (LOG_ID),
    KEY IDX_K_TODO_ITEM_LOG_ITEM (ITEM_ID, USER_ID)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Archived items (TodoItemHistory), ITEM_ID kept from K_TODO_ITEM
CREATE TABLE IF NOT EXISTS k_todo_item_history (
    ITEM_ID               VARCHAR(64)   NOT NULL,
    ITEM_NAME             VARCHAR(255),
    ITEM_ICON             VARCHAR(255),
    ITEM_CODE             VARCHAR(64),
    ITEM_GROUP            VARCHAR(255),
    ITEM_TYPE             VARCHAR(64),
    ITEM_STATE            INT,
    BUSINESS_ID           VARCHAR(64),
    SYSTEM_CODE           VARCHAR(64),
    SYSTEM_TYPE           VARCHAR(64),
    SCOPE_ID              VARCHAR(64),
    ITEM_NUMBER           VARCHAR(64),
    TODO_USER             TEXT,
    FIELD_INFO            TEXT,
    OPERATE_INFO          TEXT,
    ASSIGN_USER_ID        VARCHAR(64),
    ASSIGN_USER           VARCHAR(255),
    ASSIGN_DATE           DATETIME(3),
    PROCESS_USER_ID       VARCHAR(64),
    PROCESS_USER          VARCHAR(255),
    PROCESS_DATE          DATETIME(3),
    ARCHIVE_TIME          DATETIME(3),
    PRIMARY KEY (ITEM_ID)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Short links handed to the unified to-do API
CREATE TABLE IF NOT EXISTS k_short_url (
    URL_ID                VARCHAR(64)   NOT NULL,
    URL_ORIGIN            TEXT,
    CREATE_DATE           DATETIME(3),
    ITEM_ID               VARCHAR(64),
    PRIMARY KEY (URL_ID)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Files ----------------------------------------------------------------------------------------------

CREATE TABLE IF NOT EXISTS k_file (
    FILE_ID               VARCHAR(64)   NOT NULL,
    GROUP_ID              VARCHAR(64),
    FILE_NAME             VARCHAR(255),
    MIME_TYPE             VARCHAR(255),
    FILE_SIZE             BIGINT,
    UPLOAD_TIME           DATETIME(3),
    PRIMARY KEY (FILE_ID),
    KEY IDX_K_FILE_GROUP (GROUP_ID)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS K_FILE_BLOB (
    FILE_ID               VARCHAR(64)   NOT NULL,
    FILE_BLOB             LONGBLOB,
    PRIMARY KEY (FILE_ID)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- File definitions: STATE 1 enabled, 2 disabled, 3 history (SOURCE_ID = the define it was copied
-- from), IS_DEFAULT 1 marks the default of its DEFINE_CODE
CREATE TABLE IF NOT EXISTS K_FILE_DEFINE (
    DEFINE_ID             VARCHAR(64)   NOT NULL,
    DEFINE_CODE           VARCHAR(64),
    DEFINE_NAME           VARCHAR(255),
    CONFIG                TEXT,
    STATE                 INT,
    IS_DEFAULT            INT,
    ORDER_NUM             INT,
    SOURCE_ID             VARCHAR(64),
    CREATE_TIME           DATETIME(3),
    PRIMARY KEY (DEFINE_ID)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Records of the public-opinion and post-bar services (kept by their in-process stand-ins) ----------

CREATE TABLE IF NOT EXISTS public_opinion_process (
    PROCESS_ID            VARCHAR(64)   NOT NULL,
    PUBLIC_OPINION_ID     VARCHAR(64),
    USER_NAME             VARCHAR(255),
    USER_ID               VARCHAR(64),
    USER_CODE             VARCHAR(64),
    GENDER                INT,
    POLITICAL             VARCHAR(255),
    CREATE_DATE           DATETIME(3),
    ORG_NAME              VARCHAR(255),
    ORG_ID                VARCHAR(64),
    PROCESS_STATE         INT,
    PROCESS_CONTENT       TEXT,
    PROCESS_FILE_ID       VARCHAR(64),
    AUDIT_CONTENT         TEXT,
    AUDIT_USER_ID         VARCHAR(64),
    AUDIT_USER_NAME       VARCHAR(255),
    AUDIT_ORG_NAME        VARCHAR(255),
    AUDIT_ORG_ID          VARCHAR(64),
    AUDIT_TIME            DATETIME(3),
    IS_SHARE              INT,
    PRIMARY KEY (PROCESS_ID),
    KEY IDX_PUBLIC_OPINION_PROCESS_OPINION (PUBLIC_OPINION_ID)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS post_bar_mapping (
    POST_BAR_ID           VARCHAR(64)   NOT NULL,
    POST_BAR_NAME         VARCHAR(255),
    ORG_ID                VARCHAR(64),
    ORG_NAME              VARCHAR(255),
    IS_ENABLE             INT,
    BAR_ORDER             INT,
    PRIMARY KEY (POST_BAR_ID)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
