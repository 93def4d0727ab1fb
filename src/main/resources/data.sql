-- Rows the jobs cannot run without: the serial-number configs asked for by code
-- (TODO: serialNumberService, qaq: todoItemNumberProxy). Kept as they are on later starts.
INSERT IGNORE INTO PARTY_FEE_SERIAL_NUMBER (CONFIG_ID, CONFIG_NAME, CONFIG_CODE, CONFIG_EXPRESSION, SEQUENCE_VALUE)
VALUES ('1', 'todo serial number', 'TODO', 'TODO{datetime:yyyyMMdd}{sequence:000000}', 0),
       ('2', 'todo item number', 'qaq', 'DB{datetime:yyyyMMdd}{sequence:0000}', 0);
